/*
 * Holds a message with three optional string fields (first, last and email as fields 1 to 3) and
 * an int field 4 that stores a HashAlgorithm number, each tracked by one presence bit. Only fields
 * whose bit is set are sized, written and merged; parsing sets the bits, and a field 4 number that
 * HashAlgorithm does not know is kept as an unknown field instead. The static setters, used by
 * ContactBuilder, reject null and mark the field present.
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

import app.core.MergeVisitor;
import app.core.ValueSelector;
import app.core.ProtoException;
import core.MethodSwitchMap;
import app.core.CodedInputReader;
import app.core.CodedWriter;

public final class Contact
extends GeneratedMessage<Contact, ContactBuilder>
implements MessageOrBuilder {
    private static final Contact DEFAULT_INSTANCE;
    private static volatile Parser<Contact> PARSER;
    /**
     * Presence bits: 1 first, 2 last, 4 email, 8 kind.
     */
    private int presence;
    private String first = "";
    private String last = "";
    private String email = "";
    /**
     * Holds HashAlgorithm.number rather than the enum itself.
     */
    private int kind;

    private Contact() {
    }

    private boolean hasFirst() {
        return (this.presence & 1) == 1;
    }

    public static void setFirst(Contact instance, String value) {
        // A null value throws before the presence bit is set, leaving the instance unchanged.
        Objects.requireNonNull(value);
        instance.presence |= 1;
        instance.first = value;
    }

    private boolean hasLast() {
        return (this.presence & 2) == 2;
    }

    public static void setLast(Contact instance, String value) {
        Objects.requireNonNull(value);
        instance.presence |= 2;
        instance.last = value;
    }

    private boolean hasEmail() {
        return (this.presence & 4) == 4;
    }

    public static void setEmail(Contact instance, String value) {
        Objects.requireNonNull(value);
        instance.presence |= 4;
        instance.email = value;
    }

    private boolean hasKind() {
        return (this.presence & 8) == 8;
    }

    public static void setKind(Contact instance, HashAlgorithm value) {
        Objects.requireNonNull(value);
        instance.presence |= 8;
        // Only the numeric code is kept; writeTo emits it as int32 field 4.
        instance.kind = value.number;
    }

    public static Parser<Contact> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ContactBuilder newBuilder() {
        return DEFAULT_INSTANCE.newBuilderForType();
    }

    public static Contact getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        // -1 means not yet computed; any other value is the cached total.
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // Each string costs its tag plus its length-prefixed UTF-8 bytes, counted only when its
        // bit is set.
        if ((this.presence & 1) == 1) {
            size2 = 0 + CodedWriter.computeStringSize(1, this.first);
        }
        if ((this.presence & 2) == 2) {
            size2 += CodedWriter.computeStringSize(2, this.last);
        }
        if ((this.presence & 4) == 4) {
            size2 += CodedWriter.computeStringSize(3, this.email);
        }
        if ((this.presence & 8) == 8) {
            // A negative kind is sign-extended to a 10-byte varint, so kind -1 costs 1 tag byte
            // plus 10; non-negative values use their varint length.
            size2 += CodedWriter.computeTagSize(4) + (this.kind >= 0 ? CodedWriter.computeInt32SizeNoTag(this.kind) : 10);
        }
        this.memoizedSize = size2 += this.unknownFields.getSerializedSize();
        return size2;
    }

    @Override
    public final void writeTo(CodedWriter output) throws IOException {
        // Fields go out in field-number order, matching the size computed above.
        if ((this.presence & 1) == 1) {
            output.writeString(1, this.first);
        }
        if ((this.presence & 2) == 2) {
            output.writeString(2, this.last);
        }
        if ((this.presence & 4) == 4) {
            output.writeString(3, this.email);
        }
        if ((this.presence & 8) == 8) {
            output.writeInt32(4, this.kind);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final Object dynamicMethod(int method, Object a, Object b) {
        switch (MethodSwitchMap.cases[method - 1]) {
            case 1: {
                return new Contact();
            }
            case 2: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                // With no repeated fields there is nothing to freeze.
                return null;
            }
            case 4: {
                return new ContactBuilder((byte) 0);
            }
            case 5: {
                ValueSelector visitor = (ValueSelector)a;
                Contact other = (Contact)b;
                // Each select call receives both sides' presence flags, so the visitor can tell an
                // unset field from one set to its default.
                this.first = visitor.selectString(this.hasFirst(), this.first, other.hasFirst(), other.first);
                this.last = visitor.selectString(this.hasLast(), this.last, other.hasLast(), other.last);
                this.email = visitor.selectString(this.hasEmail(), this.email, other.hasEmail(), other.email);
                this.kind = visitor.selectInt(this.hasKind(), this.kind, other.hasKind(), other.kind);
                // Only a merge unions the presence bits, so fields taken from other count as set
                // afterwards.
                if (visitor == MergeVisitor.INSTANCE) {
                    this.presence |= other.presence;
                }
                return this;
            }
            case 6: {
                CodedInputReader input = (CodedInputReader)a;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tags are (field << 3) | wire type: 10, 18 and 26 are strings for fields
                        // 1 to 3, and 32 is field 4 as a varint.
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                String s = input.readString();
                                this.presence |= 1;
                                this.first = s;
                                break;
                            }
                            case 18: {
                                String s = input.readString();
                                this.presence |= 2;
                                this.last = s;
                                break;
                            }
                            case 26: {
                                String s = input.readString();
                                this.presence |= 4;
                                this.email = s;
                                break;
                            }
                            case 32: {
                                int rawValue = input.readRawVarint32();
                                // A number that HashAlgorithm.forNumber rejects leaves kind and
                                // bit 8 alone and is saved as an unknown varint on field 4, so it
                                // is still written back out.
                                if (HashAlgorithm.forNumber(rawValue) != null) {
                                    this.presence |= 8;
                                    this.kind = rawValue;
                                    break;
                                }
                                super.mergeVarintField(4, rawValue);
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
                        // Parse errors leave as unchecked exceptions; an IOException keeps only
                        // its message inside a new ProtoException.
                        throw new RuntimeException(e);
                    }
                    catch (IOException e2) {
                        throw new RuntimeException(new ProtoException(e2.getMessage()));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case 7: {
                return DEFAULT_INSTANCE;
            }
            case 8: {
                // Double-checked locking: the volatile field is checked again under the class lock
                // so only one parser is created.
                if (PARSER == null) {
                    synchronized (Contact.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultParser<Contact>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        // Frozen at class load; it is the prototype for newBuilder and parser.
        DEFAULT_INSTANCE = new Contact();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
