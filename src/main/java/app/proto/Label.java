/*
 * Holds a key and a value string as a message that records which of the two were set, measures and
 * writes only those, and reads them back from tagged input. Static setters raise a presence bit
 * alongside each value, and getSerializedSize, writeTo and the merge step all test the same bits,
 * so a field that was never set is never emitted. dynamicMethod dispatches on an index to create
 * instances, builders, the shared default and the parser, to parse into this object, and to merge
 * with another instance. The default instance is built and frozen once during class
 * initialization, and parser() and newBuilder() both go through it.
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

import app.core.CodedInputReader;
import app.core.CodedWriter;
import app.core.DynamicMethodMap;
import app.core.MergeVisitor;
import app.core.ProtoException;
import app.core.ValueSelector;

/**
 * make a kv pair
 */
public final class Label extends GeneratedMessage<Label, LabelBuilder> implements MessageOrBuilder {

  /**
   * Presence bits: 1 marks key_ and 2 marks value_. Sizing, writing and merging test these bits
   * rather than comparing strings to the empty default, so a key explicitly set to an empty string
   * is still emitted.
   */
  private int bitField0;
  private java.lang.String key_ = "";

  /**
   * Null is rejected with NullPointerException before any state changes, so a failed call leaves
   * both the bit and the old value as they were.
   */
  public static void setKey(final Label label, final java.lang.String value) {
    Objects.requireNonNull(value);
    label.bitField0 |= 1;
    label.key_ = value;
  }

  private boolean hasKey() {
    return ((this.bitField0 & 1) == 1);
  }

  private java.lang.String value_ = "";

  public static void setValue(final Label label, final java.lang.String value) {
    Objects.requireNonNull(value);
    label.bitField0 |= 2;
    label.value_ = value;
  }

  private boolean hasValue() {
    return ((this.bitField0 & 2) == 2);
  }

  /**
   * Shared instance assigned in the static block. getDefaultInstance, parser and newBuilder all
   * read it, and class initialization assigns it before any of them can run.
   */
  private static final Label defaultInstance;

  /**
   * Created lazily by dynamicMethod case 8. It is volatile so that the double-checked lock
   * publishes a fully constructed parser to other threads.
   */
  private static volatile Parser<Label> PARSER;

  private Label() {

  }

  // static public method
  static public Label getDefaultInstance() {
    return defaultInstance;
  }

  static public Parser<Label> parser() {
    return defaultInstance.getParserForType();
  }

  static public LabelBuilder newBuilder() {
    return defaultInstance.newBuilderForType();
  }

  @Override
  public final int getSerializedSize() {
    // memoizedSerializedSize holds -1 until a size has been computed; after that, the cached total
    // is returned without walking the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
       if ((this.bitField0 & 1) == 1) {
         size += CodedWriter.computeStringSize(1, key_);
    }

       if ((this.bitField0 & 2) == 2) {
         size += CodedWriter.computeStringSize(2, value_);
    }

    // Unknown fields kept from parsing are counted because writeTo emits them again after the
    // known fields.
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final Object dynamicMethod(final int method, Object arg0, Object arg1) {
    // the method index is mapped to the operation to run
    switch (DynamicMethodMap.CASES[method - 1]) {
      case 2:
        return Label.defaultInstance;
      // Label has no list fields to freeze, so this case only returns null.
      case 3:
        {
          return null;
        }
      case 4:
        return new LabelBuilder((byte) 0);
      case 1:
        return new Label();
      case 6:
        {
          // Parses into this instance in place, reading one tag per loop pass.
          CodedInputReader input = (CodedInputReader) arg0;
          while (true) {
            try {
              // A tag of 0 ends the input. A tag combines field number and wire type as (field <<
              // 3) | type, so field 1 with the length-delimited type 2 gives 10 and field 2 gives
              // 18.
              int retval = input.readTag();
              switch (retval) {
                case 0:
                  return Label.defaultInstance;

                case  10: {
                  final java.lang.String s = input.readString();
                                  this.key_ = s;
                                  // A repeated key tag overwrites the earlier value, so the last
                                  // occurrence wins.
                                  this.bitField0 |= 1;
                  break;
                }

                case  18: {
                  final java.lang.String s = input.readString();
                                  this.value_ = s;
                                  this.bitField0 |= 2;
                  break;
                }

                default: {
                  // Tags not matched above go to the base class to be kept as unknown fields; a
                  // false result stops parsing.
                  if (!super.parseUnknownField(retval, input)) {
                    return Label.defaultInstance;
                  }
                }
              }
            } catch (ProtoException e) {
              // Parse failures surface as RuntimeException. An IOException is first rewrapped as a
              // ProtoException that carries only its message text.
              throw new java.lang.RuntimeException(e);
            } catch (java.io.IOException e) {
              throw new java.lang.RuntimeException(new ProtoException(e.getMessage()));
            }
          }
        }
      case 5:
         {
          // The visitor receives both presence flags and both values for each field, and its
          // result replaces this object's field.
          final ValueSelector visitor = (ValueSelector) arg0;
          final Label other = (Label) arg1;
          key_ = visitor.selectString(this.hasKey(), key_, other.hasKey(), other.key_);
          value_ = visitor.selectString(this.hasValue(), value_, other.hasValue(), other.value_);
          // Only the merge visitor ORs in the other instance's presence bits, so a field set only
          // there counts as set here afterwards: key-only (1) merged with value-only (2) gives 3.
          if (visitor == MergeVisitor.INSTANCE) {
            this.bitField0 |= other.bitField0;
          }
          return this;
        }
      // Falls out of the switch and reaches the return of the default instance below.
      case 7:
        break;
      case 8:
        // Double-checked locking: the unsynchronized check skips the lock once the parser exists,
        // and the second check inside the lock stops two threads from each creating one.
        if (PARSER == null) {
          synchronized (Label.class) {
            if (PARSER == null) {
              PARSER = new DefaultParser<Label>(defaultInstance);
            }
          }
        }
        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
    return defaultInstance;
  }

  static {
    // makeImmutable is called on the default right after it is created, before any caller can
    // reach it through getDefaultInstance.
    final Label dv = new Label();
    defaultInstance = dv;
    defaultInstance.makeImmutable();
  }

  @Override
  public final void writeTo(final CodedWriter output) throws IOException {
       // Fields are written in field-number order and only when their presence bit is set. This
       // matches getSerializedSize, so the cached size equals the bytes written.
       if ((this.bitField0 & 1) == 1) {
         output.writeString(1, key_);
    }

       if ((this.bitField0 & 2) == 2) {
         output.writeString(2, value_);
    }

    unknownFields.writeTo(output);
  }
}
