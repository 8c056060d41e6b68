/*
 * Edits a NamedRecord that starts from its shared default instance. Each setter calls
 * ensureMutable before delegating to NamedRecord's static setter, and returns this so calls can be
 * chained.
 */
package app.proto;

public final class NamedRecordBuilder extends GeneratedBuilder<NamedRecord, NamedRecordBuilder> implements MessageOrBuilder {
    private NamedRecordBuilder() {
        super(NamedRecord.getDefaultInstance());
    }

    /**
     * The byte parameter is unused. It exposes the private constructor to dynamicMethod case 4.
     */
    public NamedRecordBuilder(byte b) {
        this();
    }

    /**
     * The builder is built right away by NamedRecord.setDetail, which stores the resulting
     * Metadata.
     */
    public final NamedRecordBuilder setDetail(MetadataBuilder metadataBuilder) {
        ensureMutable();
        NamedRecord.setDetail((NamedRecord) this.message, metadataBuilder);
        return this;
    }

    /**
     * A null string throws inside NamedRecord.setName before anything is changed.
     */
    public final NamedRecordBuilder setName(String str) {
        ensureMutable();
        NamedRecord.setName((NamedRecord) this.message, str);
        return this;
    }
}
