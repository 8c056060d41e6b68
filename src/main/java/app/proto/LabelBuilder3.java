/*
 * Builds Label3 from its default; setName calls copyOnWrite before setting the name and returns
 * this for chaining.
 */
package app.proto;

public final class LabelBuilder3 extends GeneratedBuilder<Label3, LabelBuilder3> implements MessageOrBuilder {
    private LabelBuilder3() {
        super(Label3.getDefaultInstance());
    }

    public LabelBuilder3(byte b) {
        this();
    }

    public final LabelBuilder3 setName(String str) {
        copyOnWrite();
        Label3.setName((Label3) this.instance, str);
        return this;
    }
}
