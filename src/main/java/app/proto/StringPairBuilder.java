/*
 * Builder for StringPair starting from its default; setKey and setValue each call copyOnWrite,
 * delegate to the StringPair static setter, which rejects null, and return this.
 */
package app.proto;

public final class StringPairBuilder extends GeneratedBuilder<StringPair, StringPairBuilder> implements MessageOrBuilder {
    private StringPairBuilder() {
        super(StringPair.getDefaultInstance());
    }

    public StringPairBuilder(byte b) {
        this();
    }

    public final StringPairBuilder setKey(String str) {
        copyOnWrite();
        StringPair.setKey((StringPair) this.instance, str);
        return this;
    }

    public final StringPairBuilder setValue(String str) {
        copyOnWrite();
        StringPair.setValue((StringPair) this.instance, str);
        return this;
    }
}
