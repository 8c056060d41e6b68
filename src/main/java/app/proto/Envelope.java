/*
 * Holds three optional strings and a repeated list of StringPair messages, tracks which strings
 * are set in a bit field, and encodes all of it in protobuf wire format. dynamicMethod is the
 * single entry point for creating instances and builders, merging, parsing from a CodedInputReader
 * and handing out a lazily built parser. getSerializedSize and writeTo both walk fields 1 to 4 and
 * then the unknown fields, and the size is cached in memoizedSerializedSize.
 */
package app.proto;

import java.io.IOException;

import app.core.MergeVisitor;
import app.core.ValueSelector;
import app.core.ProtobufRegistry;
import app.core.ProtoException;
import app.core.MethodSwitch;
import app.core.CodedInputReader;
import app.core.CodedWriter;

public final class Envelope extends GeneratedMessage<Envelope, EnvelopeBuilder> implements MessageOrBuilder {
  private static final Envelope DEFAULT_INSTANCE = new Envelope();
  private static volatile Parser<Envelope> PARSER;
  /**
   * Presence bits: 1 for firstValue, 2 for secondValue, 4 for thirdValue; items has no bit and
   * each of its elements is written whenever the list is non-empty.
   */
  private int bitField0;
  private String firstValue = "";
  private ProtobufList<StringPair> items = ProtobufLists.emptyList();
  private String secondValue = "";
  private String thirdValue = "";

  static {
    // The shared default is frozen during class initialisation, before any parser or builder can
    // be built from it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  private Envelope() {
  }

  private boolean hasFirstValue() {
    return (this.bitField0 & 1) == 1;
  }

  private boolean hasSecondValue() {
    return (this.bitField0 & 2) == 2;
  }

  private boolean hasThirdValue() {
    return (this.bitField0 & 4) == 4;
  }

  public static Envelope getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<Envelope> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
    public final Object dynamicMethod(int i, Object obj, Object obj1) {
      // ORDINALS maps i, counted from 1, to the case numbers below; any other ordinal reaches the
      // default branch and throws UnsupportedOperationException.
      switch (MethodSwitch.ORDINALS[i - 1]) {
      case 1:
        return new Envelope();
      case 2:
        return DEFAULT_INSTANCE;
      case 3:
        // Only the list is frozen, because the string fields are immutable already.
        this.items.makeImmutable();
        return null;
      case 4:
        return new EnvelopeBuilder((byte) 0);
      case 5:
        ValueSelector valueSelector = (ValueSelector) obj;
        Envelope envelope = (Envelope) obj1;
        this.firstValue = valueSelector.selectString(hasFirstValue(), this.firstValue, envelope.hasFirstValue(), envelope.firstValue);
        this.secondValue = valueSelector.selectString(hasSecondValue(), this.secondValue, envelope.hasSecondValue(), envelope.secondValue);
        this.thirdValue = valueSelector.selectString(hasThirdValue(), this.thirdValue, envelope.hasThirdValue(), envelope.thirdValue);
        // A merge appends the other list; otherwise the list is chosen by reference, not by presence bits.
        if (valueSelector == MergeVisitor.INSTANCE) {
          // A frozen list is copied only when there is something to append, so merging in an empty
          // list leaves the current list in place.
          if (envelope.items.size() > 0 && !this.items.isModifiable()) {
            this.items = GeneratedMessage.mutableCopy(this.items);
          }
          for (int j = 0; j < envelope.items.size(); j++) {
            this.items.add(envelope.items.get(j));
          }
        } else {
          this.items = valueSelector.selectRef(this.items, envelope.items);
        }
        if (valueSelector == MergeVisitor.INSTANCE) {
          // Under a merge the other side's presence bits are added, so a field set on either side
          // stays set: 1 | 4 gives 5.
          this.bitField0 |= envelope.bitField0;
        }
        return this;
      case 6:
        CodedInputReader freader = (CodedInputReader) obj;
        ProtobufRegistry protoRegistry = (ProtobufRegistry) obj1;
        int finished = 0;
        while (finished == 0) {
          try {
            int readTag = freader.readTag();
            if (readTag != 0) {
              // Tag 10 is field 1 with wire type 2, (1 << 3) | 2; tags 18 and 26 are fields 2 and
              // 3 built the same way.
              if (readTag == 10) {
                String readString = freader.readString();
                this.bitField0 = 1 | this.bitField0;
                this.firstValue = readString;
              } else if (readTag == 18) {
                String readString2 = freader.readString();
                this.bitField0 = 2 | this.bitField0;
                this.secondValue = readString2;
              } else if (readTag == 26) {
                String readString3 = freader.readString();
                this.bitField0 = 4 | this.bitField0;
                this.thirdValue = readString3;
              } else {
                // Tag 34 is (4 << 3) | 2, field 4; a list that is not modifiable is replaced by a
                // mutable copy before the parsed element is added.
                if (readTag == 34) {
                  if (!this.items.isModifiable()) {
                    this.items = GeneratedMessage.mutableCopy(this.items);
                  }
                  this.items.add((StringPair) freader.readMessage(StringPair.parser(), protoRegistry));
                } else if (!parseUnknownField(readTag, freader)) {
                  // Unrecognised tags are handed to parseUnknownField, and a false result stops
                  // the loop.
                  finished = 1;
                }
              }
            } else {
              // A zero tag ends parsing.
              finished = 1;
            }
          } catch (ProtoException e) {
            throw new RuntimeException(e);
          } catch (IOException e) {
            // I/O errors are wrapped in ProtoException and then RuntimeException, so callers see
            // one unchecked type for both kinds of failure.
            throw new RuntimeException(new ProtoException(e.getMessage()));
          }
        }
        // Parsing fills this instance in place; the method then falls through to return
        // DEFAULT_INSTANCE, as case 7 does.
        break;
      case 7:
        break;
      case 8:
        // Double-checked locking: PARSER is volatile, so a thread that sees it non-null also sees
        // the fully built parser, and at most one is created.
        if (PARSER == null) {
          synchronized (Envelope.class) {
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
    // The code treats -1 as not yet computed; any other value is returned as the cached size.
    if (i != -1) {
      return i;
    }
    int i2 = (this.bitField0 & 1) == 1 ? 0 + CodedWriter.computeStringSize(1, this.firstValue) : 0;
    if ((this.bitField0 & 2) == 2) {
      i2 += CodedWriter.computeStringSize(2, this.secondValue);
    }
    if ((this.bitField0 & 4) == 4) {
      i2 += CodedWriter.computeStringSize(3, this.thirdValue);
    }
    for (int i3 = 0; i3 < this.items.size(); i3++) {
      i2 += CodedWriter.computeMessageSize(4, this.items.get(i3));
    }
    int size = i2 + this.unknownFields.getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final void writeTo(CodedWriter freader) throws IOException {
    if ((this.bitField0 & 1) == 1) {
      freader.writeString(1, this.firstValue);
    }
    if ((this.bitField0 & 2) == 2) {
      freader.writeString(2, this.secondValue);
    }
    if ((this.bitField0 & 4) == 4) {
      freader.writeString(3, this.thirdValue);
    }
    for (int i = 0; i < this.items.size(); i++) {
      freader.writeMessage(4, this.items.get(i));
    }
    // Unknown fields are written last, matching their place in the sum in getSerializedSize.
    this.unknownFields.writeTo(freader);
  }
}
