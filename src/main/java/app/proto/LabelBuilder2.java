/*
 * Edits a wrapped Label2: each setter calls ensureMutable, delegates to Label2's static setter,
 * which also marks the field present, and returns the builder.
 */
package app.proto;

public final class LabelBuilder2
extends GeneratedBuilder<Label2, LabelBuilder2>
implements MessageOrBuilder {
    private LabelBuilder2() {
        super(Label2.getDefaultInstance());
    }

    /**
     * The byte argument is ignored.
     */
    public LabelBuilder2(byte marker) {
        this();
    }

    public final LabelBuilder2 setName(String value) {
        this.ensureMutable();
        Label2.setName((Label2) this.message, value);
        return this;
    }

    public final LabelBuilder2 setEnabled(boolean value) {
        this.ensureMutable();
        Label2.setEnabled((Label2) this.message, value);
        return this;
    }
}
