/*
 * Holds a message with an optional string name as field 1 and an optional boolean enabled as field
 * 2, each with its own presence bit. Sizing, writing and merging skip fields whose bit is clear,
 * parsing sets the bit for each field read, and unrecognised tags are kept as unknown fields.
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

public final class Label2
extends GeneratedMessage<Label2, LabelBuilder2>
implements MessageOrBuilder {
    private static final Label2 DEFAULT_INSTANCE;
    private static volatile Parser<Label2> PARSER;
    /**
     * Bit 1 marks name as set, bit 2 marks enabled as set.
     */
    private int presence;
    private String name = "";
    private boolean enabled;

    private Label2() {
    }

    private boolean hasName() {
        return (this.presence & 1) == 1;
    }

    public static void setName(Label2 instance, String value) {
        // Null is rejected before the bit is set.
        Objects.requireNonNull(value);
        instance.presence |= 1;
        instance.name = value;
    }

    private boolean hasEnabled() {
        return (this.presence & 2) == 2;
    }

    /**
     * No null check is needed for a primitive; setting false still marks the field present, so it
     * is written.
     */
    public static void setEnabled(Label2 instance, boolean value) {
        instance.presence |= 2;
        instance.enabled = value;
    }

    public static Parser<Label2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static LabelBuilder2 newBuilder() {
        return DEFAULT_INSTANCE.newBuilderForType();
    }

    public static Label2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        // -1 marks an uncomputed size; otherwise the cached total is returned.
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.presence & 1) == 1) {
            size2 = 0 + CodedWriter.computeStringSize(1, this.name);
        }
        if ((this.presence & 2) == 2) {
            // A bool always takes one byte on the wire, so only the field number is needed, not
            // the value.
            size2 += CodedWriter.computeBoolSize(2);
        }
        this.memoizedSize = size2 += this.unknownFields.getSerializedSize();
        return size2;
    }

    @Override
    public final void writeTo(CodedWriter output) throws IOException {
        // Written in field order: name, enabled, then any unknown fields.
        if ((this.presence & 1) == 1) {
            output.writeString(1, this.name);
        }
        if ((this.presence & 2) == 2) {
            output.writeBool(2, this.enabled);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final Object dynamicMethod(int method, Object a, Object b) {
        switch (MethodSwitchMap.cases[method - 1]) {
            case 1: {
                return new Label2();
            }
            case 2: {
                return DEFAULT_INSTANCE;
            }
            // No repeated fields, so there is nothing to freeze.
            case 3: {
                return null;
            }
            case 4: {
                return new LabelBuilder2((byte) 0);
            }
            case 5: {
                ValueSelector visitor = (ValueSelector)a;
                Label2 other = (Label2)b;
                this.name = visitor.selectString(this.hasName(), this.name, other.hasName(), other.name);
                // Passing both presence flags lets the visitor tell a set false from an unset
                // field.
                this.enabled = visitor.selectBoolean(this.hasEnabled(), this.enabled, other.hasEnabled(), other.enabled);
                // Only a merge unions the presence bits; other visitors leave them as they were.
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
                        // Tag 10 is field 1 length-delimited (1 << 3 | 2) and 16 is field 2 varint
                        // (2 << 3 | 0); 0 marks the end of input.
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                String s = input.readString();
                                this.presence |= 1;
                                this.name = s;
                                break;
                            }
                            case 16: {
                                this.presence |= 2;
                                this.enabled = input.readBool();
                                break;
                            }
                            default: {
                                // A false return from parseUnknownField ends the loop.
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
                        // IOException is rewrapped as a ProtoException with its message, then
                        // thrown unchecked like other parse errors.
                        throw new RuntimeException(new ProtoException(e2.getMessage()));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case 7: {
                return DEFAULT_INSTANCE;
            }
            case 8: {
                // Double-checked under the class lock so concurrent callers share one parser.
                if (PARSER == null) {
                    synchronized (Label2.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultParser<Label2>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        // Frozen once at class load and shared by newBuilder, parser and getDefaultInstance.
        DEFAULT_INSTANCE = new Label2();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
