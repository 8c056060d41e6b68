/*
 * Holds a message with an optional int field 1 that stores a Priority number and a repeated field
 * 2 of Request2 entries. Bit 1 of bits records whether kind is set; entries are copied to a
 * mutable list before the first add, both when parsing and in addAllEntries. A field 1 number that
 * Priority does not know is parsed into the unknown fields rather than kind. SectionBuilder makes
 * its changes through the static helpers.
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

import app.core.ProtobufRegistry;
import app.core.MergeVisitor;
import app.core.ValueSelector;
import app.core.ProtoException;
import core.MethodSwitchMap;
import app.core.CodedInputReader;
import app.core.CodedWriter;

public final class Section
extends GeneratedMessage<Section, SectionBuilder>
implements MessageOrBuilder {
    private static final Section DEFAULT_INSTANCE;
    private static volatile Parser<Section> PARSER;
    /**
     * Only bit 1 is used, marking kind as set.
     */
    private int bits;
    private int kind;
    public ProtobufList<Request2> entries = ProtobufLists.emptyProtobufList();

    private Section() {
    }

    private boolean hasKind() {
        return (this.bits & 1) == 1;
    }

    public static void setKind(Section instance, Priority value) {
        Objects.requireNonNull(value);
        instance.bits |= 1;
        // Stores the enum's number; a null value throws before the bit is set.
        instance.kind = value.number;
    }

    public static void addAllEntries(Section instance, Iterable values) {
        // Copy-on-write: a frozen list is replaced by a mutable copy before appending.
        if (!instance.entries.isModifiable()) {
            instance.entries = GeneratedMessage.mutableCopy(instance.entries);
        }
        Lists.addAll(values, instance.entries);
    }

    public static SectionBuilder newBuilder() {
        return DEFAULT_INSTANCE.newBuilderForType();
    }

    public static Section getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Section> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Section defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        // -1 means not computed yet; any other value is the cached total.
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bits & 1) == 1) {
            // A negative kind is sign-extended to a 10-byte varint; for example kind 3 costs 1
            // byte plus the 1-byte tag for field 1.
            size2 = 0 + (this.kind >= 0 ? CodedWriter.computeInt32SizeNoTag(this.kind) : 10) + CodedWriter.computeTagSize(1);
        }
        int i = 0;
        while (i < this.entries.size()) {
            size2 += CodedWriter.computeMessageSize(2, this.entries.get(i));
            ++i;
        }
        // Unknown fields, including unrecognised Priority numbers kept during parsing, add to the
        // total.
        this.memoizedSize = size2 += this.unknownFields.getSerializedSize();
        return size2;
    }

    @Override
    public final void writeTo(CodedWriter output) throws IOException {
        if ((this.bits & 1) == 1) {
            output.writeInt32(1, this.kind);
        }
        int i = 0;
        while (i < this.entries.size()) {
            output.writeMessage(2, this.entries.get(i));
            ++i;
        }
        this.unknownFields.writeTo(output);
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    @Override
    public final Object dynamicMethod(int method, Object a, Object b) {
        switch (MethodSwitchMap.cases[method - 1]) {
            case 1: {
                return new Section();
            }
            case 2: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                // Freezing entries forces later adds through mutableCopy.
                this.entries.makeImmutable();
                return null;
            }
            case 4: {
                return new SectionBuilder((byte) 0);
            }
            case 5: {
                ValueSelector visitor = (ValueSelector)a;
                Section other = (Section)b;
                this.kind = visitor.selectInt(this.hasKind(), this.kind, other.hasKind(), other.kind);
                // The visitor picks the entries list reference from this instance or other.
                this.entries = visitor.selectRef(this.entries, other.entries);
                // Only a merge unions the presence bits.
                if (visitor == MergeVisitor.INSTANCE) {
                    this.bits |= other.bits;
                }
                return this;
            }
            case 6: {
                CodedInputReader input = (CodedInputReader)a;
                ProtobufRegistry extensionRegistry = (ProtobufRegistry)b;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tag 8 is field 1 as a varint (1 << 3 | 0) and 18 is field 2
                        // length-delimited (2 << 3 | 2); 0 ends the input.
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 8: {
                                int rawValue = input.readRawVarint32();
                                // An unknown Priority number leaves kind and bit 1 unset and is
                                // kept as an unknown varint on field 1, so writeTo still emits it.
                                if (Priority.forNumber(rawValue) != null) {
                                    this.bits |= 1;
                                    this.kind = rawValue;
                                    break;
                                }
                                super.mergeVarintField(1, rawValue);
                                break;
                            }
                            case 18: {
                                // Entries may still be frozen here, so a mutable copy is taken
                                // before adding.
                                if (!this.entries.isModifiable()) {
                                    this.entries = GeneratedMessage.mutableCopy(this.entries);
                                }
                                this.entries.add(input.readMessage(Request2.parser(), extensionRegistry));
                                break;
                            }
                            default: {
                                if (!this.parseUnknownField(tag, input)) {
                                    done = true;
                                }
                            }
                        }
                    }
                    catch (ProtoException e) {
                        throw new RuntimeException(e);
                    }
                    catch (IOException e2) {
                        // Parse failures leave as unchecked exceptions, with IOException turned
                        // into a ProtoException carrying its message.
                        throw new RuntimeException(new ProtoException(e2.getMessage()));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case 7: {
                return DEFAULT_INSTANCE;
            }
            case 8: {
                // Double-checked locking on the class so only one parser is created.
                if (PARSER == null) {
                    synchronized (Section.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultParser<Section>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        // Frozen at class load; newBuilder and parser start from it.
        DEFAULT_INSTANCE = new Section();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
