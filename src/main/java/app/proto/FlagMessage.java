/*
 * Holds a message with one optional boolean, field 1, and tracks whether that field is present in
 * bit 1 of bitField0, so an explicit false can be told apart from an unset field.
 * FlagMessageBuilder writes the value through the static setFlag. Generic operations come through
 * dynamicMethod, which does creation, merging, wire parsing and lazy parser creation.
 * getSerializedSize and writeTo both check the same presence bit, so the computed size matches the
 * bytes written. The computed size is cached in memoizedSize.
 */
package app.proto;

import java.io.IOException;

import app.core.CodedInputReader;
import app.core.CodedWriter;
import app.core.MergeVisitor;
import app.core.MethodSwitchMap;
import app.core.ProtoException;
import app.core.ValueSelector;

public final class FlagMessage extends GeneratedMessage<FlagMessage, FlagMessageBuilder> implements MessageOrBuilder {
    /**
     * Created on first use by case 8 of dynamicMethod. The field is volatile so that the
     * double-checked locking there publishes a fully built parser to other threads.
     */
    private static volatile Parser<FlagMessage> PARSER;
    /**
     * Shared prototype that backs getDefaultInstance, the parser and new builders. It is frozen in
     * the static block below.
     */
    private static final FlagMessage DEFAULT_INSTANCE = new FlagMessage();
    /**
     * Bit 1 means the flag is present. No other bit is used.
     */
    private int bitField0;
    private boolean flag;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private FlagMessage() {
    }

    /**
     * Sets the presence bit and the value together, so field 1 is written even when z is false.
     */
    public static void setFlag(FlagMessage flagMessage, boolean z) {
        flagMessage.bitField0 |= 1;
        flagMessage.flag = z;
    }

    public static Parser<FlagMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static FlagMessageBuilder newBuilder() {
        return (FlagMessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static FlagMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private boolean hasFlag() {
        return (this.bitField0 & 1) == 1;
    }

    @Override
    public final int getSerializedSize() {
        // A cached value other than -1 is returned as is. Only -1 triggers the computation below.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Counts field 1 only when it is present, which matches the condition in writeTo.
        int computeBoolSize = (this.bitField0 & 1) == 1 ? 0 + CodedWriter.computeBoolSize(1) : 0;
        int serializedSize = this.unknownFields.getSerializedSize() + computeBoolSize;
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The 1-based operation code i is mapped through MethodSwitchMap.VALUES. The mapped value
        // picks the case below.
        int method = MethodSwitchMap.VALUES[i - 1];
        switch (method) {
            case 1:
                return new FlagMessage();
            case 2:
                return DEFAULT_INSTANCE;
            // There is nothing to freeze here, because there are no repeated fields.
            case 3:
                return null;
            case 4:
                return new FlagMessageBuilder((byte) 0);
            // In the visit/merge step, selectBoolean gets the presence of both sides along with
            // the values. The presence bits are OR-ed only when the selector is
            // MergeVisitor.INSTANCE, so after a merge the flag counts as present if either message
            // had it.
            case 5:
                ValueSelector valueSelector = (ValueSelector) obj;
                FlagMessage flagMessage = (FlagMessage) obj2;
                this.flag = valueSelector.selectBoolean(hasFlag(), this.flag, flagMessage.hasFlag(), flagMessage.flag);
                if (valueSelector == MergeVisitor.INSTANCE) {
                    this.bitField0 = flagMessage.bitField0 | this.bitField0;
                }
                return this;
            case 6:
                CodedInputReader codedInputReader = (CodedInputReader) obj;
                boolean z = false;
                // Reads tags until tag 0 (end of input) or until parseUnknownField declines a tag.
                // Both of those set z and end the loop.
                while (!z) {
                    try {
                        int readTag = codedInputReader.readTag();
                        if (readTag != 0) {
                            // Tag 8 is field 1 with the varint wire type: (1 << 3) | 0.
                            if (readTag == 8) {
                                this.bitField0 |= 1;
                                this.flag = codedInputReader.readBool();
                                continue;
                            }
                            if (parseUnknownField(readTag, codedInputReader)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (ProtoException e2) {
                        throw new RuntimeException(e2);
                    } catch (IOException e) {
                        throw new RuntimeException(new ProtoException(e.getMessage()));
                    }
                }
                // Cases 6 and 7 both fall through to return DEFAULT_INSTANCE, not this.
                break;
            case 7:
                break;
            case 8:
                // Double-checked locking: the lock is taken only while PARSER is still null, and
                // the value is checked again inside the lock.
                if (PARSER == null) {
                    synchronized (FlagMessage.class) {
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
        // Known fields are written before the retained unknown fields.
        if ((this.bitField0 & 1) == 1) {
            codedWriter.writeBool(1, this.flag);
        }
        this.unknownFields.writeTo(codedWriter);
    }
}
