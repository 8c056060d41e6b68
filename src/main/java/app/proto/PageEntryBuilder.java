/*
 * Edits an Event that starts from Event's shared default instance. Each setter calls ensureMutable
 * and then delegates to the matching static setter on Event, casting this.message. Some setters
 * take builders (ProfileBuilder, NamedValueBuilder, ConfigEntryBuilder) and others take finished
 * values (Section, Request3, Label3, FlagMessage). All of them return this for chaining.
 */
package app.proto;

public final class PageEntryBuilder extends GeneratedBuilder<Event, PageEntryBuilder> implements MessageOrBuilder {
    private PageEntryBuilder() {
        super(Event.getDefaultInstance());
    }

    /**
     * The byte parameter is unused. It only makes the private constructor reachable from outside
     * the class.
     */
    public PageEntryBuilder(byte b) {
        this();
    }

    /**
     * The duration is passed through unchanged as a long.
     */
    public final PageEntryBuilder setDuration(long j) {
        ensureMutable();
        Event.setDuration((Event) this.message, j);
        return this;
    }

    public final PageEntryBuilder setKey(Section section) {
        ensureMutable();
        Event.setKey((Event) this.message, section);
        return this;
    }

    /**
     * Hands over the builder itself. Event.setLabel decides how it is stored.
     */
    public final PageEntryBuilder setLabel(ProfileBuilder profileBuilder) {
        ensureMutable();
        Event.setLabel((Event) this.message, profileBuilder);
        return this;
    }

    public final PageEntryBuilder setSource(Request3 request3) {
        ensureMutable();
        Event.setSource((Event) this.message, request3);
        return this;
    }

    public final PageEntryBuilder setTarget(Label3 label3) {
        ensureMutable();
        Event.setTarget((Event) this.message, label3);
        return this;
    }

    public final PageEntryBuilder setOwner(NamedValueBuilder namedValueBuilder) {
        ensureMutable();
        Event.setOwner((Event) this.message, namedValueBuilder);
        return this;
    }

    public final PageEntryBuilder setPayload(ConfigEntryBuilder configEntryBuilder) {
        ensureMutable();
        Event.setPayload((Event) this.message, configEntryBuilder);
        return this;
    }

    /**
     * Takes an already built FlagMessage, not a FlagMessageBuilder.
     */
    public final PageEntryBuilder setFlag(FlagMessage flagMessage) {
        ensureMutable();
        Event.setFlag((Event) this.message, flagMessage);
        return this;
    }
}
