/*
 * Holds a message of one boolean and four strings at field numbers 17 to 21, each with a presence
 * bit in bitField. Only fields whose bit is set are sized and written, in field-number order,
 * followed by unknown fields kept from parsing. dynamicMethod dispatches creation, merging,
 * parsing and parser lookup by numeric code. parseFrom turns a byte array into a message and
 * refuses one that reports itself uninitialized.
 */
package app.proto;

import java.io.IOException;

import app.core.CodedInputReader;
import app.core.CodedWriter;
import app.core.MergeVisitor;
import app.core.MethodTable;
import app.core.MissingFieldsException;
import app.core.ProtoException;
import app.core.ProtobufRegistry;
import app.core.ValueSelector;

public final class Metadata extends GeneratedMessage<Metadata, MetadataBuilder> implements MessageOrBuilder {
    private static final Metadata DEFAULT_INSTANCE = new Metadata();

    /**
     * Lazily built in case 8 under double-checked locking, hence volatile.
     */
    private static volatile Parser<Metadata> PARSER;

    /**
     * Bits 0x1 enabled, 0x2 title, 0x4 author, 0x8 description, 0x10 notes.
     */
    private int bitField;
    public boolean enabled;

    static {
        // The default instance is frozen once at class load; the builder and parseFrom start from
        // it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Metadata() {}

    public static Metadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same instance as getDefaultInstance.
     */
    public static Metadata defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Metadata> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setEnabled(Metadata metadata, boolean value) {
        // The bit is set even for false, so an explicit false is still written while an unset
        // field is not.
        metadata.bitField |= 0x00000001;
        metadata.enabled = value;
    }

    public final boolean hasEnabled() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public final boolean hasTitle() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public final boolean hasAuthor() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public final boolean hasDescription() {
        return (bitField & 0x00000008) == 0x00000008;
    }

    /**
     * Private, so notes presence is read only by the merge in case 5.
     */
    private boolean hasNotes() {
        return (bitField & 0x00000010) == 0x00000010;
    }

    @Override
    public final int getSerializedSize() {
        // Cached after the first call; -1 marks a size not yet computed.
        int size = memoizedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField & 0x00000001) == 0x00000001) {
            // Only the field number is passed because a bool's encoded length does not depend on
            // its value.
            size += CodedWriter.computeBoolSize(17);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedWriter.computeStringSize(18, title);
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            size += CodedWriter.computeStringSize(19, author);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            size += CodedWriter.computeStringSize(20, description);
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            size += CodedWriter.computeStringSize(21, notes);
        }
        return memoizedSize = unknownFields.getSerializedSize() + size;
    }

    @Override
    public final Object dynamicMethod(int method, Object first, Object second) {
        // The method number is mapped to its case through the shared table.
        switch (MethodTable.map[method - 1]) {
            case 1:
                return new Metadata();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // No repeated or mutable container to freeze.
                return null;
            case 4:
                return new MetadataBuilder((byte) 0);
            case 5: {
                ValueSelector visitor = (ValueSelector) first;
                Metadata other = (Metadata) second;
                // Each field takes the visitor's result, which is given both presence flags and
                // both values.
                enabled = visitor.visitBoolean(hasEnabled(), enabled, other.hasEnabled(), other.enabled);
                title = visitor.visitString(hasTitle(), title, other.hasTitle(), other.title);
                author = visitor.visitString(hasAuthor(), author, other.hasAuthor(), other.author);
                description = visitor.visitString(hasDescription(), description, other.hasDescription(), other.description);
                notes = visitor.visitString(hasNotes(), notes, other.hasNotes(), other.notes);
                // Bits are ORed only for the merge visitor; 0x01 here and 0x06 there give 0x07, so
                // all three fields count as set.
                if (visitor == MergeVisitor.INSTANCE) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case 6: {
                CodedInputReader input = (CodedInputReader) first;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // A zero tag marks the end of the input.
                        if (tag != 0) {
                            // Tag 136 = 17 × 8 + 0: field 17 as a varint bool.
                            if (tag == 136) {
                                bitField |= 0x00000001;
                                enabled = input.readBool();
                                continue;
                            }
                            // Tags 146, 154, 162 and 170 are fields 18 to 21 with wire type 2,
                            // e.g. 146 = 18 × 8 + 2; a repeated field keeps its last value.
                            if (tag == 146) {
                                String s = input.readString();
                                bitField |= 0x00000002;
                                title = s;
                                continue;
                            }
                            if (tag == 154) {
                                String s = input.readString();
                                bitField |= 0x00000004;
                                author = s;
                                continue;
                            }
                            if (tag == 162) {
                                String s = input.readString();
                                bitField |= 0x00000008;
                                description = s;
                                continue;
                            }
                            if (tag == 170) {
                                String s = input.readString();
                                bitField |= 0x00000010;
                                notes = s;
                                continue;
                            }
                            // A false return ends the loop just like a zero tag.
                            if (parseUnknownField(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (ProtoException e) {
                        // Parse errors surface unchecked; an IOException's message is first
                        // carried over into a ProtoException.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new ProtoException(e.getMessage()));
                    }
                }
                break;
            }
            case 7:
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (Metadata.class) {
                        if (PARSER == null) {
                            PARSER = new SemanticParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                // The outer null check avoids the lock once the parser is set.
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 6 and 7 end here and return the default instance, not this message.
        return DEFAULT_INSTANCE;
    }

    /**
     * Serializes to the specified destination.
     *
     * @param output destination.
     * @throws IOException if an error occurred writing to the destination.
     */
    @Override
    public final void writeTo(CodedWriter output) throws IOException {
        if ((bitField & 0x00000001) == 0x00000001) {
            output.writeBool(17, enabled);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeString(18, title);
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            output.writeString(19, author);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            output.writeString(20, description);
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            output.writeString(21, notes);
        }
        unknownFields.writeTo(output);
    }

    /**
     * Parses the data in {@code data}.
     *
     * @param data               the input data to parse.
     * @return a {@code Metadata} protocol buffer.
     * @throws ProtoException if {@code data} is not a binary protocol buffer representation of this
     *     type or the resulting {@code Metadata} is missing any required fields.
     */
    public static Metadata parseFrom(byte[] data) throws ProtoException {
        // Parses with the shared registry without the initialization check, which is applied on
        // the next line.
        GeneratedMessage message = GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, data, ProtobufRegistry.getInstance());
        // A null result skips the check and is returned as null.
        if (message != null && !message.isInitialized()) {
            // The MissingFieldsException is created only for its message, which the thrown checked
            // ProtoException reuses.
            RuntimeException e = new MissingFieldsException();
            throw new ProtoException(e.getMessage());
        }
        return (Metadata) message;
    }

    /**
     * Direct assignment to these public fields leaves their presence bits unchanged; within this
     * class, bits 0x2 to 0x8 are set only by parsing and merging.
     */
    public String title = "";
    public String author = "";
    public String description = "";
    /**
     * Private with no getter or setter here, yet still parsed, merged, sized and written.
     */
    private String notes = "";
}
