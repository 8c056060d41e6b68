/*
 * Holds a message with a single optional string at field 1, whose presence is bit 0x1 of bitField.
 * getSerializedSize and writeTo include it only when that bit is set, plus unknown fields kept
 * from parsing. dynamicMethod dispatches creation, merging, parsing and parser lookup by numeric
 * code. No setter exists here, so token gets a value only through parsing or merging.
 */
package app.proto;

import java.io.IOException;

import app.core.CodedInputReader;
import app.core.CodedWriter;
import app.core.MergeVisitor;
import app.core.MethodTable;
import app.core.ProtoException;
import app.core.ValueSelector;

public final class Token extends GeneratedMessage<Token, TokenBuilder>
        implements MessageOrBuilder {
    private static final Token DEFAULT_INSTANCE = new Token();

    /**
     * Volatile for the double-checked locking in case 8.
     */
    private static volatile Parser<Token> PARSER;

    private int bitField;
    /**
     * An empty token with bit 0x1 set is still written, unlike an unset one.
     */
    private String token = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Token() {}

    public static Token getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Token> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private boolean hasToken() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks a size not yet computed; otherwise the cached total is reused.
        int size = memoizedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField & 0x00000001) == 0x00000001) {
            size += CodedWriter.computeStringSize(1, token);
        }
        return memoizedSize = unknownFields.getSerializedSize() + size;
    }

    @Override
    public final Object dynamicMethod(int method, Object first, Object second) {
        // The method number is mapped to its case through the shared table.
        switch (MethodTable.map[method - 1]) {
            case 1:
                return new Token();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Nothing to freeze: there is no repeated field.
                return null;
            case 4:
                return new TokenBuilder((byte) 0);
            case 5: {
                ValueSelector visitor = (ValueSelector) first;
                Token other = (Token) second;
                // The visitor gets both presence flags and values; its result becomes the token.
                token = visitor.visitString(hasToken(), token, other.hasToken(), other.token);
                // The bit is ORed only for the merge visitor, so a token set on either side counts
                // as set.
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
                            // Tag 10 = 1 × 8 + 2, field 1 length-delimited; a later occurrence
                            // overwrites an earlier one.
                            if (tag == 10) {
                                String s = input.readString();
                                bitField |= 0x00000001;
                                token = s;
                                continue;
                            }
                            // A false return ends the loop, as a zero tag does.
                            if (parseUnknownField(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (ProtoException e) {
                        // Errors escape unchecked; an IOException's message is first carried into
                        // a ProtoException.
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
                    synchronized (Token.class) {
                        if (PARSER == null) {
                            PARSER = new SemanticParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Parsing and case 7 return the default instance here, not this message.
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
            output.writeString(1, token);
        }
        // Unknown fields follow the token field.
        unknownFields.writeTo(output);
    }
}
