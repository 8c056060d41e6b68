/*
 * Holds a message with a string id (field 1), an int64 timestamp (field 2), a nested PageList
 * (field 3) and a repeated string list (field 17) in the protocol buffers wire format.
 * getSerializedSize counts exactly what writeTo emits, including singular fields only when their
 * presence bit is set, and caches the total. dynamicMethod dispatches creation, freezing, merging,
 * parsing and parser lookup by a numeric code. The static setters take the message to change as an
 * argument and set each value together with its bit.
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

import app.core.CodedInputReader;
import app.core.CodedWriter;
import app.core.MergeVisitor;
import app.core.MethodTable;
import app.core.ProtoException;
import app.core.ProtobufRegistry;
import app.core.ValueSelector;

public final class Batch extends GeneratedMessage<Batch, RecordBuilder> implements MessageOrBuilder {
    /**
     * Shared empty message, frozen by the static block; parser, newBuilder and case 2 of
     * dynamicMethod all hand it out or start from it.
     */
    private static final Batch DEFAULT_INSTANCE = new Batch();

    /**
     * Created on first request in case 8; volatile so that the double-checked locking there
     * publishes a fully built parser to other threads.
     */
    private static volatile Parser<Batch> PARSER;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Batch() {}

    public static Batch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Batch> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static RecordBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    private boolean hasId() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; once set, the cached value is returned on every later call
        // without looking at the fields again.
        int size = memoizedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField & 0x00000001) == 0x00000001) {
            size += CodedWriter.computeStringSize(1, id);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedWriter.computeInt64Size(2, timestamp);
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            size += CodedWriter.computeMessageSize(3, getMetadata());
        }
        {
            int dataSize = 0;
            for (int i = 0; i < tags.size(); i++) {
                dataSize += CodedWriter.computeStringSizeNoTag(tags.get(i));
            }
            size += dataSize;
            // Every element carries its own tag, field 17 with wire type 2, so 17 × 8 + 2 = 138,
            // which takes two varint bytes; three strings thus add 6 tag bytes on top of their
            // length-prefixed payloads.
            size += 2 * tags.size();
        }
        return memoizedSize = unknownFields.getSerializedSize() + size;
    }

    @Override
    public final Object dynamicMethod(int method, Object first, Object second) {
        // The method number is mapped to its case through the shared table.
        switch (MethodTable.map[method - 1]) {
            case 1:
                return new Batch();
            case 2:
                return DEFAULT_INSTANCE;
            // Freezes the only mutable container; afterwards the isModifiable checks in parsing
            // and addAllTags copy the list before adding to it.
            case 3:
                tags.makeImmutable();
                return null;
            case 4:
                return new RecordBuilder((byte) 0);
            case 5: {
                ValueSelector visitor = (ValueSelector) first;
                Batch other = (Batch) second;
                // The visitor receives both presence flags with both values, and its result
                // replaces the field.
                id = visitor.visitString(hasId(), id, other.hasId(), other.id);
                timestamp = visitor.visitLong(hasTimestamp(), timestamp, other.hasTimestamp(), other.timestamp);
                metadata = visitor.visitMessage(metadata, other.metadata);
                tags = visitor.visitList(tags, other.tags);
                // Presence bits are ORed only for the merge visitor, so a field set on either side
                // stays set; for example 0x1 here and 0x6 there give 0x7.
                if (visitor == MergeVisitor.INSTANCE) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case 6: {
                CodedInputReader input = (CodedInputReader) first;
                ProtobufRegistry registry = (ProtobufRegistry) second;
                boolean done = false;
                // Each recognised tag continues the loop; the loop ends on a zero tag or when
                // parseUnknownField returns false.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // A zero tag marks the end of the input.
                        if (tag != 0) {
                            // Tag 10 = 1 × 8 + 2 (field 1, length-delimited), and tag 16 below = 2
                            // × 8 + 0 (field 2, varint).
                            if (tag == 10) {
                                String s = input.readString();
                                bitField |= 0x00000001;
                                id = s;
                                continue;
                            }
                            if (tag == 16) {
                                bitField |= 0x00000002;
                                timestamp = input.readInt64();
                                continue;
                            }
                            if (tag == 26) {
                                // An already present value is merged with the one read.
                                PageListBuilder subBuilder;
                                if ((bitField & 0x00000004) == 0x00000004) {
                                    subBuilder = (PageListBuilder) metadata.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                // The new message replaces metadata; if one was present before,
                                // its builder copy then merges the new one in, so fields set only
                                // in the earlier occurrence survive.
                                metadata = input.readMessage(PageList.parser(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(metadata);
                                    metadata = (PageList) subBuilder.buildPartial();
                                }
                                bitField |= 0x00000004;
                                continue;
                            }
                            // Tag 138 is field 17; every occurrence appends one string, first
                            // copying a frozen or shared list.
                            if (tag == 138) {
                                String s = input.readString();
                                if (!tags.isModifiable()) {
                                    tags = GeneratedMessage.mutableCopy(tags);
                                }
                                tags.add(s);
                                continue;
                            }
                            if (parseUnknownField(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (ProtoException e) {
                        // A parse error escapes as an unchecked exception; an IOException is first
                        // wrapped in a ProtoException carrying its message.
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
                    synchronized (Batch.class) {
                        if (PARSER == null) {
                            // Built from the default instance; the outer check skips the lock once
                            // the parser exists.
                            PARSER = new SemanticParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any mapped code other than 1 to 8 is rejected.
                throw new UnsupportedOperationException();
        }
        // Reached only from cases 6 and 7, which return the default instance rather than this
        // parsed message.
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
            output.writeString(1, id);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeInt64(2, timestamp);
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            output.writeMessage(3, getMetadata());
        }
        // One field 17 entry per element, matching the two tag bytes per element counted in
        // getSerializedSize.
        for (int i = 0; i < tags.size(); i++) {
            output.writeString(17, tags.get(i));
        }
        unknownFields.writeTo(output);
    }

    public final PageList getMetadata() {
        // Never null: an unset metadata reads as the shared default PageList.
        return metadata == null ? PageList.getDefaultInstance() : metadata;
    }

    public static void setTimestamp(Batch builder, long value) {
        builder.bitField |= 0x00000002;
        builder.timestamp = value;
    }

    /**
     * Stores the result of build, not the builder itself; a null builder throws here before the
     * bit is set.
     */
    public static void setMetadata(Batch builder, PageListBuilder value) {
        builder.metadata = (PageList) value.build();

        builder.bitField |= 0x00000004;
    }

    public static void addAllTags(Batch builder, Iterable values) {
        // The list may be the frozen or shared empty one, so it is copied before Lists.addAll
        // receives it.
        if (!builder.tags.isModifiable()) {
            builder.tags = GeneratedMessage.mutableCopy(builder.tags);
        }
        Lists.addAll(values, builder.tags);
    }

    public static void setId(Batch builder, String value) {
        // Rejects null before any state changes, so bit 0x1 is never set alongside a null id.
        Objects.requireNonNull(value);
        builder.bitField |= 0x00000001;
        builder.id = value;
    }

    /**
     * Bits 0x1 id, 0x2 timestamp, 0x4 metadata; the repeated tags have no bit and are written
     * whenever the list is non-empty.
     */
    private int bitField;

    private PageList metadata;

    public String id = "";

    public long timestamp;

    public ProtobufList<String> tags = ProtobufLists.emptyProtobufList();

    private boolean hasTimestamp() {
        return (bitField & 0x00000002) == 0x00000002;
    }
}
