/*
 * Edits a FlagMessage that starts from the shared default. Each setter calls ensureMutable before
 * writing, then delegates to FlagMessage's static setter.
 */
package app.proto;

public final class FlagMessageBuilder extends GeneratedBuilder<FlagMessage, FlagMessageBuilder> implements MessageOrBuilder {
    private FlagMessageBuilder() {
        super(FlagMessage.getDefaultInstance());
    }

    /**
     * The byte argument is ignored. It only gives dynamicMethod case 4 a way into the private
     * constructor.
     */
    public FlagMessageBuilder(byte b) {
        this();
    }

    public final FlagMessageBuilder setFlag(boolean flagVal) {
        ensureMutable();
        FlagMessage.setFlag((FlagMessage) this.message, flagVal);
        return this;
    }
}
