/*
 * Message with one optional string, name, as field 1, its presence tracked by bit 1 of bitField0.
 * dynamicMethod creates instances and builders, merges, parses and hands out the lazily built
 * parser. getSerializedSize caches its result and writeTo emits the same field, so both agree on
 * what is written; builders reach the field only through the static setName.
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

public final class Label3 extends GeneratedMessage<Label3, LabelBuilder3> implements MessageOrBuilder {
  private static final Label3 DEFAULT_INSTANCE = new Label3();
  private static volatile Parser<Label3> PARSER;
  private int bitField0;
  private String name = "";

  static {
    DEFAULT_INSTANCE.makeImmutable();
  }

  private Label3() {
  }

  private boolean hasName() {
    return (this.bitField0 & 1) == 1;
  }

  /**
   * Rejects null with NullPointerException before touching the message, then sets bit 1 so writeTo
   * emits name even when it is empty.
   */
  public static void setName(Label3 label3, String str) {
    Objects.requireNonNull(str);
    label3.bitField0 = 1 | label3.bitField0;
    label3.name = str;
  }

  public static Label3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static LabelBuilder3 newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Parser<Label3> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
    public final Object dynamicMethod(int i, Object obj, Object obj1) {
      switch (MethodSwitch.ORDINALS[i - 1]) {
      case 1:
        return new Label3();
      case 2:
        return DEFAULT_INSTANCE;
      case 3:
        // There are no repeated fields, so there is nothing to freeze.
        return null;
      case 4:
        return new LabelBuilder3((byte) 0);
      case 5:
        ValueSelector valueSelector = (ValueSelector) obj;
        Label3 label3 = (Label3) obj1;
        this.name = valueSelector.selectString(hasName(), this.name, label3.hasName(), label3.name);
        // Merged bits are ORed in, so a name set on either side stays marked as set.
        if (valueSelector == MergeVisitor.INSTANCE) {
          this.bitField0 |= label3.bitField0;
        }
        return this;
      case 6:
        CodedInputReader reader = (CodedInputReader) obj;
        int finished = 0;
        while (finished == 0) {
          try {
            int readTag = reader.readTag();
            if (readTag != 0) {
              // Tag 10 is field 1 with wire type 2; each occurrence overwrites name, so the last
              // one wins.
              if (readTag == 10) {
                String readString = reader.readString();
                this.bitField0 = 1 | this.bitField0;
                this.name = readString;
              } else if (!parseUnknownField(readTag, reader)) {
                finished = 1;
              }
            } else {
              // Tag 0 ends the input.
              finished = 1;
            }
          } catch (ProtoException e) {
            throw new RuntimeException(e);
          } catch (IOException e2) {
            throw new RuntimeException(new ProtoException(e2.getMessage()));
          }
        }
        // Falls through to return DEFAULT_INSTANCE after filling this instance in place.
        break;
      case 7:
        break;
      case 8:
        // The volatile field plus the class lock mean one parser is built and safely published.
        if (PARSER == null) {
          synchronized (Label3.class) {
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
    if (i != -1) {
      return i;
    }
    // With bit 1 clear the size is just that of the unknown fields.
    int i2 = (this.bitField0 & 1) == 1 ? 0 + CodedWriter.computeStringSize(1, this.name) : 0;
    int size = i2 + this.unknownFields.getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final void writeTo(CodedWriter s) throws IOException {
    if ((this.bitField0 & 1) == 1) {
      s.writeString(1, this.name);
    }
    this.unknownFields.writeTo(s);
  }
}
