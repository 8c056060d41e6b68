/*
 * Message with an int code, three optional strings and two repeated message lists, encoded in
 * protobuf wire format as fields 1, 2, 17 and 18 plus repeated fields 3 and 5. The static setters
 * are what RequestBuilder2 calls after copyOnWrite. dynamicMethod handles creation, merging,
 * parsing and the lazily built parser, while getSerializedSize and writeTo walk the fields in the
 * same ascending order. The frozen DEFAULT_INSTANCE is returned by both getDefaultInstance and
 * defaultInstance.
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

import app.core.ProtobufRegistry;
import app.core.MergeVisitor;
import app.core.ValueSelector;
import app.core.ProtoException;
import app.core.MethodSwitch;
import app.core.CodedInputReader;
import app.core.CodedWriter;

public final class Request3 extends GeneratedMessage<Request3, RequestBuilder2> implements MessageOrBuilder {
  private static final Request3 DEFAULT_INSTANCE = new Request3();
  private static volatile Parser<Request3> PARSER;
  /**
   * Presence bits: 1 code, 2 title, 4 label, 8 note; entries and extras have none and are written
   * whenever they are non-empty.
   */
  private int bitField0;
  private int code;
  public ProtobufList<StringPair> entries = ProtobufLists.emptyList();
  private ProtobufList<Contact> extras = ProtobufLists.emptyList();
  public String label = "";
  private String note = "";
  private String title = "";

  static {
    DEFAULT_INSTANCE.makeImmutable();
  }

  private Request3() {
  }

  private boolean hasCode() {
    return (this.bitField0 & 1) == 1;
  }

  private boolean hasTitle() {
    return (this.bitField0 & 2) == 2;
  }

  private boolean hasLabel() {
    return (this.bitField0 & 4) == 4;
  }

  private boolean hasNote() {
    return (this.bitField0 & 8) == 8;
  }

  /**
   * Sets bit 1 even for zero, so writeTo still emits a code of 0.
   */
  public static void setCode(Request3 request3, int i) {
    request3.bitField0 = 1 | request3.bitField0;
    request3.code = i;
  }

  public static void setTitle(Request3 request3, String str) {
    Objects.requireNonNull(str);
    request3.bitField0 = 2 | request3.bitField0;
    request3.title = str;
  }

  /**
   * Null is rejected before the list is touched, and a list that is not modifiable is replaced by
   * a mutable copy before the add.
   */
  public static void addEntries(Request3 request3, StringPair stringPair) {
    Objects.requireNonNull(stringPair);
    if (!request3.entries.isModifiable()) {
      request3.entries = GeneratedMessage.mutableCopy(request3.entries);
    }
    request3.entries.add(stringPair);
  }

  /**
   * Makes extras modifiable with mutableCopy if needed, then hands the iterable and the list to
   * Lists.addAll.
   */
  public static void addAllExtras(Request3 request3, Iterable iterable) {
    if (!request3.extras.isModifiable()) {
      request3.extras = GeneratedMessage.mutableCopy(request3.extras);
    }
    Lists.addAll(iterable, request3.extras);
  }

  /**
   * setLabel works like setTitle but with bit 4; setNote below uses bit 8.
   */
  public static void setLabel(Request3 request3, String str) {
    Objects.requireNonNull(str);
    request3.bitField0 = 4 | request3.bitField0;
    request3.label = str;
  }

  public static void setNote(Request3 request3, String str) {
    Objects.requireNonNull(str);
    request3.bitField0 = 8 | request3.bitField0;
    request3.note = str;
  }

  public static Request3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Request3 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RequestBuilder2 newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Parser<Request3> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
    public final Object dynamicMethod(int i, Object obj, Object obj1) {
      switch (MethodSwitch.ORDINALS[i - 1]) {
      case 1:
        return new Request3();
      case 2:
        return DEFAULT_INSTANCE;
      case 3:
        // Both repeated lists are frozen; the scalar and string fields need no freezing.
        this.entries.makeImmutable();
        this.extras.makeImmutable();
        return null;
      case 4:
        return new RequestBuilder2((byte) 0);
      case 5:
        ValueSelector valueSelector = (ValueSelector) obj;
        Request3 request3 = (Request3) obj1;
        this.code = valueSelector.selectInt(hasCode(), this.code, request3.hasCode(), request3.code);
        this.title = valueSelector.selectString(hasTitle(), this.title, request3.hasTitle(), request3.title);
        // The lists carry no presence bit, so they go through selectRef by reference rather than
        // through selectString.
        this.entries = valueSelector.selectRef(this.entries, request3.entries);
        this.extras = valueSelector.selectRef(this.extras, request3.extras);
        this.label = valueSelector.selectString(hasLabel(), this.label, request3.hasLabel(), request3.label);
        this.note = valueSelector.selectString(hasNote(), this.note, request3.hasNote(), request3.note);
        if (valueSelector == MergeVisitor.INSTANCE) {
          // ORing the bits keeps every field that either side had set: 2 | 9 gives 11.
          this.bitField0 |= request3.bitField0;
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
              // Tag 8 is field 1 with wire type 0 (varint), which is why it is read with
              // readRawVarint32.
              if (readTag == 8) {
                this.bitField0 |= 1;
                this.code = freader.readRawVarint32();
              } else if (readTag == 18) {
                String readString = freader.readString();
                this.bitField0 = 2 | this.bitField0;
                this.title = readString;
              } else if (readTag == 26) {
                // Tag 26 is (3 << 3) | 2, a StringPair for entries; tag 42 is field 5, a Contact
                // for extras.
                if (!this.entries.isModifiable()) {
                  this.entries = GeneratedMessage.mutableCopy(this.entries);
                }
                this.entries.add((StringPair) freader.readMessage(StringPair.parser(), protoRegistry));
              } else if (readTag == 42) {
                if (!this.extras.isModifiable()) {
                  this.extras = GeneratedMessage.mutableCopy(this.extras);
                }
                this.extras.add((Contact) freader.readMessage(Contact.parser(), protoRegistry));
              } else if (readTag == 138) {
                // Tag 138 is (17 << 3) | 2 = 136 + 2, field 17; tag 146 is field 18 the same way.
                String readString2 = freader.readString();
                this.bitField0 = 4 | this.bitField0;
                this.label = readString2;
              } else if (readTag == 146) {
                String readString3 = freader.readString();
                this.bitField0 = 8 | this.bitField0;
                this.note = readString3;
              } else if (!parseUnknownField(readTag, freader)) {
                // Unknown tags go to parseUnknownField; a false result ends the loop.
                finished = 1;
              }
            } else {
              // Tag 0 ends the input.
              finished = 1;
            }
          } catch (ProtoException e) {
            throw new RuntimeException(e);
          } catch (IOException e) {
            // I/O failures are wrapped twice, so both failure kinds come out as RuntimeException.
            throw new RuntimeException(new ProtoException(e.getMessage()));
          }
        }
        // Falls through to return DEFAULT_INSTANCE; the parsed values stay in this instance.
        break;
      case 7:
        break;
      case 8:
        // Double-checked locking on the volatile PARSER builds at most one parser.
        if (PARSER == null) {
          synchronized (Request3.class) {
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
    int i2 = 0;
    if ((this.bitField0 & 1) == 1) {
      // Field 1 is sized as the varint of code plus its tag, matching writeInt32(1, code) in
      // writeTo.
      i2 = 0 + CodedWriter.computeInt32SizeNoTag(this.code) + CodedWriter.computeTagSize(1);
    }
    if ((this.bitField0 & 2) == 2) {
      i2 += CodedWriter.computeStringSize(2, this.title);
    }
    for (int i3 = 0; i3 < this.entries.size(); i3++) {
      i2 += CodedWriter.computeMessageSize(3, this.entries.get(i3));
    }
    for (int i4 = 0; i4 < this.extras.size(); i4++) {
      i2 += CodedWriter.computeMessageSize(5, this.extras.get(i4));
    }
    if ((this.bitField0 & 4) == 4) {
      i2 += CodedWriter.computeStringSize(17, this.label);
    }
    if ((this.bitField0 & 8) == 8) {
      i2 += CodedWriter.computeStringSize(18, this.note);
    }
    // Unknown fields are added last, and the total is cached for later calls.
    int size = i2 + this.unknownFields.getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final void writeTo(CodedWriter freader) throws IOException {
    // Fields are written in ascending number, 1, 2, 3, 5, 17, 18, then the unknown fields.
    if ((this.bitField0 & 1) == 1) {
      freader.writeInt32(1, this.code);
    }
    if ((this.bitField0 & 2) == 2) {
      freader.writeString(2, this.title);
    }
    for (int i = 0; i < this.entries.size(); i++) {
      freader.writeMessage(3, this.entries.get(i));
    }
    for (int i2 = 0; i2 < this.extras.size(); i2++) {
      freader.writeMessage(5, this.extras.get(i2));
    }
    if ((this.bitField0 & 4) == 4) {
      freader.writeString(17, this.label);
    }
    if ((this.bitField0 & 8) == 8) {
      freader.writeString(18, this.note);
    }
    this.unknownFields.writeTo(freader);
  }
}
