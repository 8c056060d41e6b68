/*
 * Message holding two optional strings, key as field 1 and value as field 2, each with its own
 * presence bit. The static setters used by StringPairBuilder reject null and set the bit.
 * dynamicMethod creates, merges, parses and returns the lazily built parser; getSerializedSize
 * caches its total, and writeTo emits fields 1 and 2 and then the unknown fields. Envelope and
 * Request3 read these messages through parser().
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

import app.core.MergeVisitor;
import app.core.ValueSelector;
import app.core.ProtoException;
import app.core.MethodSwitch;
import app.core.CodedInputReader;
import app.core.CodedWriter;

public final class StringPair extends GeneratedMessage<StringPair, StringPairBuilder> implements MessageOrBuilder {
  private static final StringPair DEFAULT_INSTANCE = new StringPair();
  private static volatile Parser<StringPair> PARSER;
  /**
   * Bit 1 marks key as set, bit 2 marks value as set.
   */
  private int bitField0;
  public String key = "";
  public String value = "";

  static {
    DEFAULT_INSTANCE.makeImmutable();
  }

  private StringPair() {
  }

  private boolean hasKey() {
    return (this.bitField0 & 1) == 1;
  }

  private boolean hasValue() {
    return (this.bitField0 & 2) == 2;
  }

  /**
   * Setting the bit means an empty key is still written, since writeTo tests only the bit.
   */
  public static void setKey(StringPair stringPair, String str) {
    Objects.requireNonNull(str);
    stringPair.bitField0 = 1 | stringPair.bitField0;
    stringPair.key = str;
  }

  public static void setValue(StringPair stringPair, String str) {
    Objects.requireNonNull(str);
    stringPair.bitField0 = 2 | stringPair.bitField0;
    stringPair.value = str;
  }

  public static StringPair getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static StringPairBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Parser<StringPair> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
    public final Object dynamicMethod(int i, Object obj, Object obj1) {
      switch (MethodSwitch.ORDINALS[i - 1]) {
      case 1:
        return new StringPair();
      case 2:
        return DEFAULT_INSTANCE;
      case 3:
        // There are no lists to freeze.
        return null;
      case 4:
        return new StringPairBuilder((byte) 0);
      case 5:
        ValueSelector valueSelector = (ValueSelector) obj;
        StringPair stringPair = (StringPair) obj1;
        // Each field passes both sides' presence flags along with their values to the selector.
        this.key = valueSelector.selectString(hasKey(), this.key, stringPair.hasKey(), stringPair.key);
        this.value = valueSelector.selectString(hasValue(), this.value, stringPair.hasValue(), stringPair.value);
        if (valueSelector == MergeVisitor.INSTANCE) {
          // Only a merge combines bits; 1 | 2 gives 3, both fields set.
          this.bitField0 |= stringPair.bitField0;
        }
        return this;
      case 6:
        CodedInputReader freader = (CodedInputReader) obj;
        int finished = 0;
        while (finished == 0) {
          try {
            try {
              int readTag = freader.readTag();
              if (readTag != 0) {
                // Tag 10 is (1 << 3) | 2 for key and 18 is (2 << 3) | 2 for value; a repeated tag
                // overwrites the earlier string.
                if (readTag == 10) {
                  String readString = freader.readString();
                  this.bitField0 = 1 | this.bitField0;
                  this.key = readString;
                } else if (readTag == 18) {
                  String readString2 = freader.readString();
                  this.bitField0 = 2 | this.bitField0;
                  this.value = readString2;
                } else if (!parseUnknownField(readTag, freader)) {
                  // Other tags went to parseUnknownField, and a false result ends the loop.
                  finished = 1;
                }
              } else {
                finished = 1;
              }
            } catch (ProtoException e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(new ProtoException(e.getMessage()));
            }
          } catch (Throwable th) {
            throw th;
          }
        }
        // Falls through to return DEFAULT_INSTANCE; the parsed data stays in this instance.
        break;
      case 7:
        break;
      case 8:
        // The volatile field plus the class lock yield one published parser.
        if (PARSER == null) {
          synchronized (StringPair.class) {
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
  public final int getSerializedSize() {
    int i = this.memoizedSerializedSize;
    // The cached value is reused unless it is -1.
    if (i != -1) {
      return i;
    }
    int i2 = (this.bitField0 & 1) == 1 ? 0 + CodedWriter.computeStringSize(1, this.key) : 0;
    if ((this.bitField0 & 2) == 2) {
      i2 += CodedWriter.computeStringSize(2, this.value);
    }
    int size = i2 + this.unknownFields.getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final void writeTo(CodedWriter freader) throws IOException {
    if ((this.bitField0 & 1) == 1) {
      freader.writeString(1, this.key);
    }
    if ((this.bitField0 & 2) == 2) {
      freader.writeString(2, this.value);
    }
    this.unknownFields.writeTo(freader);
  }
}
