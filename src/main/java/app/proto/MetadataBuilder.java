/*
 * Builder seeded with the default Metadata; setEnabled calls ensureMutable, then
 * Metadata.setEnabled on the wrapped instance, and returns itself.
 */
package app.proto;

public final class MetadataBuilder extends GeneratedBuilder<Metadata, MetadataBuilder>
        implements MessageOrBuilder {
    private MetadataBuilder() {
        super(Metadata.getDefaultInstance());
    }

    public MetadataBuilder(byte b) {
        this();
    }

    public final MetadataBuilder setEnabled(boolean value) {
        ensureMutable();
        Metadata.setEnabled((Metadata) instance, value);
        return this;
    }
}
