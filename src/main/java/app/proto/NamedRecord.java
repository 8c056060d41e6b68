/*
 * Holds a message with an optional string name (field 1) and an optional nested Metadata (field
 * 17), and records presence in bitField0 (1 for name, 2 for detail). NamedRecordBuilder writes
 * through the static setters. dynamicMethod handles creation, merging, parsing and the lazily
 * created parser. When field 17 appears more than once in the input, the occurrences are merged
 * rather than replaced. getSerializedSize and writeTo use the same presence checks, so the cached
 * size matches the written bytes.
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

import app.core.CodedInputReader;
import app.core.CodedWriter;
import app.core.MergeVisitor;
import app.core.MethodSwitchMap;
import app.core.ProtoException;
import app.core.ProtobufRegistry;
import app.core.ValueSelector;

public final class NamedRecord extends GeneratedMessage<NamedRecord, NamedRecordBuilder> implements MessageOrBuilder {
    /**
     * Lazily created in case 8 under double-checked locking. volatile makes the published parser
     * visible to other threads.
     */
    private static volatile Parser<NamedRecord> PARSER;
    private static final NamedRecord DEFAULT_INSTANCE = new NamedRecord();
    /**
     * Stays null until it is set or parsed. getDetail substitutes Metadata's default instance, so
     * readers never see null.
     */
    private Metadata detail;
    /**
     * Bit 1 marks name as present and bit 2 marks detail as present.
     */
    private int bitField0;
    public String name = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private NamedRecord() {
    }

    public static NamedRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stores the result of metadataBuilder.build() rather than the builder itself, then marks
     * detail as present.
     */
    public static void setDetail(NamedRecord namedRecord, MetadataBuilder metadataBuilder) {
        namedRecord.detail = (Metadata) metadataBuilder.build();
        namedRecord.bitField0 |= 2;
    }

    public static void setName(NamedRecord namedRecord, String str) {
        // A null name throws here, before the presence bit or the field is touched, so the record
        // stays unchanged.
        Objects.requireNonNull(str);
        namedRecord.bitField0 |= 1;
        namedRecord.name = str;
    }

    public static NamedRecordBuilder newBuilder() {
        return (NamedRecordBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    /**
     * Returns the same shared instance as getDefaultInstance.
     */
    public static NamedRecord defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<NamedRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final Metadata getDetail() {
        Metadata metadata = this.detail;
        return metadata == null ? Metadata.getDefaultInstance() : metadata;
    }

    /**
     * Presence comes from bit 1 alone, not from the content of name.
     */
    public final boolean hasName() {
        return (this.bitField0 & 1) == 1;
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Field 1 is counted only when bit 1 is set and field 17 only when bit 2 is set. These are
        // the same conditions writeTo uses.
        int computeStringSize = (this.bitField0 & 1) == 1 ? 0 + CodedWriter.computeStringSize(1, this.name) : 0;
        if ((this.bitField0 & 2) == 2) {
            computeStringSize += CodedWriter.computeMessageSize(17, getDetail());
        }
        int serializedSize = this.unknownFields.getSerializedSize() + computeStringSize;
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        int method = MethodSwitchMap.VALUES[i - 1];
        switch (method) {
            case 1:
                return new NamedRecord();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new NamedRecordBuilder((byte) 0);
            case 5:
                ValueSelector valueSelector = (ValueSelector) obj;
                NamedRecord namedRecord = (NamedRecord) obj2;
                // Name selection takes the presence of both sides into account.
                this.name = valueSelector.selectString(hasName(), this.name, namedRecord.hasName(), namedRecord.name);
                // Detail selection takes no presence flags and works on the raw fields, which may
                // be null.
                this.detail = (Metadata) valueSelector.selectGeneric(this.detail, namedRecord.detail);
                // Presence bits are combined only when merging, so fields present on either side
                // stay present.
                if (valueSelector == MergeVisitor.INSTANCE) {
                    this.bitField0 = namedRecord.bitField0 | this.bitField0;
                }
                return this;
            case 6:
                CodedInputReader codedInputReader = (CodedInputReader) obj;
                ProtobufRegistry protobufRegistry = (ProtobufRegistry) obj2;
                boolean z = false;
                while (!z) {
                    try {
                        int readTag = codedInputReader.readTag();
                        if (readTag != 0) {
                            // Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2.
                            if (readTag == 10) {
                                String readString = codedInputReader.readString();
                                this.bitField0 |= 1;
                                this.name = readString;
                                continue;
                            }
                            // Tag 138 is field 17, length-delimited: (17 << 3) | 2 = 138.
                            if (readTag == 138) {
                                // If an earlier occurrence already set detail, a builder is
                                // created from it and seeded with the old value. The newly read
                                // message is then merged into that builder. So if the first
                                // occurrence sets some Metadata fields and a second occurrence
                                // sets others, the result holds both.
                                MetadataBuilder metadataBuilder = (this.bitField0 & 2) == 2 ? (MetadataBuilder) this.detail.newBuilderForType() : null;
                                if (metadataBuilder != null) {
                                    metadataBuilder.mergeFrom(this.detail);
                                }
                                Metadata metadata = (Metadata) codedInputReader.readMessage(Metadata.parser(), protobufRegistry);
                                // With no earlier detail, the freshly parsed message is stored as
                                // it is.
                                this.detail = metadata;
                                if (metadataBuilder != null) {
                                    metadataBuilder.mergeFrom(metadata);
                                    this.detail = (Metadata) metadataBuilder.buildPartial();
                                }
                                this.bitField0 |= 2;
                                continue;
                            }
                            // Tags that are not recognised are kept by parseUnknownField. A false
                            // return ends parsing.
                            if (parseUnknownField(readTag, codedInputReader)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (ProtoException e2) {
                        // IOExceptions are wrapped as ProtoException, so every parse failure
                        // surfaces as a RuntimeException around a ProtoException.
                        throw new RuntimeException(e2);
                    } catch (IOException e) {
                        throw new RuntimeException(new ProtoException(e.getMessage()));
                    }
                }
                // Parsing and case 7 both return DEFAULT_INSTANCE at the end of the method.
                break;
            case 7:
                break;
            case 8:
                // Double-checked locking: the second null check inside the lock stops two threads
                // from each creating a parser.
                if (PARSER == null) {
                    synchronized (NamedRecord.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void writeTo(CodedWriter codedWriter) throws IOException {
        // Fields are written in ascending field-number order (1, then 17), followed by the unknown
        // fields.
        if ((this.bitField0 & 1) == 1) {
            codedWriter.writeString(1, this.name);
        }
        if ((this.bitField0 & 2) == 2) {
            codedWriter.writeMessage(17, getDetail());
        }
        this.unknownFields.writeTo(codedWriter);
    }
}
