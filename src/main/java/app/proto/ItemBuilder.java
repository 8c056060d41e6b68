/*
 * Edits a wrapped Option: setName writes the Option's key and setDescription writes its value,
 * each after ensureMutable, returning the builder.
 */
package app.proto;

public final class ItemBuilder
extends GeneratedBuilder<Option, ItemBuilder>
implements MessageOrBuilder {
    private ItemBuilder() {
        super(Option.getDefaultInstance());
    }

    /**
     * The byte argument is ignored.
     */
    public ItemBuilder(byte marker) {
        this();
    }

    public final ItemBuilder setName(String value) {
        this.ensureMutable();
        Option.setKey((Option) this.message, value);
        return this;
    }

    public final ItemBuilder setDescription(String value) {
        this.ensureMutable();
        Option.setValue((Option) this.message, value);
        return this;
    }
}
