/*
 * Edits a wrapped Section: setKind and addAllEntries call ensureMutable and then Section's static
 * helpers, returning the builder for chaining.
 */
package app.proto;

public final class SectionBuilder
extends GeneratedBuilder<Section, SectionBuilder>
implements MessageOrBuilder {
    private SectionBuilder() {
        super(Section.defaultInstance());
    }

    /**
     * The byte argument is ignored; Section's dynamicMethod builds instances through it.
     */
    public SectionBuilder(byte marker) {
        this();
    }

    public final SectionBuilder setKind(Priority value) {
        this.ensureMutable();
        Section.setKind((Section) this.message, value);
        return this;
    }

    public final SectionBuilder addAllEntries(Iterable<? extends Request2> values) {
        this.ensureMutable();
        Section.addAllEntries((Section) this.message, values);
        return this;
    }
}
