/*
 * Carries a request's scalar settings, a list of string tags and lists of nested Option, Filter
 * and Label messages, encodes them in a tagged binary form and parses them back. Each singular
 * field has a bit in bitField0 that static setters and parsing raise and that sizing, writing and
 * merging consult. Repeated fields are tracked only by their lists, and each list is swapped for a
 * mutable copy before the first addition whenever it reports it cannot be modified.
 * getSerializedSize and writeTo walk the fields in the same field-number order, so the cached size
 * matches the bytes written. dynamicMethod dispatches creation, freezing of the lists, parsing in
 * place, merging and lazy parser creation, and the frozen default from the static block backs
 * getDefaultInstance, parser and newBuilder.
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

import app.core.CodedInputReader;
import app.core.CodedWriter;
import app.core.DynamicMethodMap;
import app.core.MergeVisitor;
import app.core.ProtoException;
import app.core.ProtobufRegistry;
import app.core.ValueSelector;

public final class Request extends GeneratedMessage<Request, RequestBuilder> implements MessageOrBuilder {

  /**
   * Bit per singular field, in declaration order: 1 name, 2 title, 4 description, 8 priority, 16
   * category, 32 owner, 64 path, 128 startTime, 256 endTime, 512 label, 1024 enabled, 2048
   * verbose. Bits do not follow field numbers; for example, path is field 8 but uses bit 64.
   */
  private int bitField0;
  private java.lang.String name_ = "";

  /**
   * The null check comes before the bit is set, so a rejected value leaves the request unchanged.
   */
  public static void setName(final Request request, final java.lang.String value) {
    Objects.requireNonNull(value);
    request.bitField0 |= 1;
    request.name_ = value;
  }

  private boolean hasName() {
    return ((this.bitField0 & 1) == 1);
  }

  /**
   * This field is public, but writing it directly does not raise bit 2, and a value stored that
   * way is neither sized nor written.
   */
  public java.lang.String title = "";

  public static void setTitle(final Request request, final java.lang.String value) {
    Objects.requireNonNull(value);
    request.bitField0 |= 2;
    request.title = value;
  }

  private boolean hasTitle() {
    return ((this.bitField0 & 2) == 2);
  }

  private java.lang.String description_ = "";

  public static void setDescription(final Request request, final java.lang.String value) {
    Objects.requireNonNull(value);
    request.bitField0 |= 4;
    request.description_ = value;
  }

  private boolean hasDescription() {
    return ((this.bitField0 & 4) == 4);
  }

  /**
   * Only parsing tag 32 or a merge fills priority_ and raises bit 8. The value is sized and
   * written as an int32 under field 4.
   */
  private int priority_;

  @java.lang.Deprecated
  private boolean hasPriority() {
    return ((this.bitField0 & 8) == 8);
  }

  private java.lang.String category_ = "";

  public static void setCategory(final Request request, final java.lang.String value) {
    Objects.requireNonNull(value);
    request.bitField0 |= 16;
    request.category_ = value;
  }

  private boolean hasCategory() {
    return ((this.bitField0 & 16) == 16);
  }

  /**
   * Repeated strings have no presence bit; an empty list contributes nothing to size or output.
   */
  private ProtobufList<java.lang.String> tags_ = ProtobufLists.emptyProtobufList();

  /**
   * When the list reports it cannot be modified, for example after dynamicMethod case 3 froze it,
   * a mutable copy replaces it before every element of values is appended.
   */
  public static void addAllTags(final Request request, final java.lang.Iterable<java.lang.String> values) {
    if (!request.tags_.isModifiable()) {
      request.tags_ = GeneratedMessage.makeMutableCopy(request.tags_);
    }
    Lists.addAll(values, request.tags_);
  }

  /**
   * No setter exists for owner_. Only parsing tag 82 or a merge stores it and raises bit 32.
   */
  private java.lang.String owner_ = "";

  private boolean hasOwner() {
    return ((this.bitField0 & 32) == 32);
  }

  public ProtobufList<Option> options = ProtobufLists.emptyProtobufList();

  /**
   * Rejects a null element before the copy-on-write step, so a failure leaves the list reference
   * unchanged.
   */
  public static void addOptions(final Request request, final Option value) {
    Objects.requireNonNull(value);
    if (!request.options.isModifiable()) {
      request.options = GeneratedMessage.makeMutableCopy(request.options);
    }
    request.options.add(value);
  }

  private ProtobufList<Filter> filters_ = ProtobufLists.emptyProtobufList();

  public static void addAllFilters(final Request request, final java.lang.Iterable<? extends Filter> values) {
    if (!request.filters_.isModifiable()) {
      request.filters_ = GeneratedMessage.makeMutableCopy(request.filters_);
    }
    Lists.addAll(values, request.filters_);
  }

  /**
   * Assigns a fresh empty list instead of clearing in place, so the previous list object, and
   * anyone else holding it, is left as it was.
   */
  public static void clearFilters(final Request request) {
    request.filters_ = ProtobufLists.emptyProtobufList();
  }

  private java.lang.String path_ = "";

  public static void setPath(final Request request, final java.lang.String value) {
    Objects.requireNonNull(value);
    request.bitField0 |= 64;
    request.path_ = value;
  }

  private boolean hasPath() {
    return ((this.bitField0 & 64) == 64);
  }

  /**
   * Stored as a long, sized and written as uint64 under field 17, and read back with
   * readRawVarint64.
   */
  private long startTime_;

  public static void setStartTime(final Request request, final long value) {
    request.bitField0 |= 128;
    request.startTime_ = value;
  }

  private boolean hasStartTime() {
    return ((this.bitField0 & 128) == 128);
  }

  /**
   * Public like title; assigning it directly skips bit 256, and then the value is not serialized.
   */
  public long endTime;

  public static void setEndTime(final Request request, final long value) {
    request.bitField0 |= 256;
    request.endTime = value;
  }

  private boolean hasEndTime() {
    return ((this.bitField0 & 256) == 256);
  }

  private java.lang.String label_ = "";

  public static void setLabel(final Request request, final java.lang.String value) {
    Objects.requireNonNull(value);
    request.bitField0 |= 512;
    request.label_ = value;
  }

  private boolean hasLabel() {
    return ((this.bitField0 & 512) == 512);
  }

  private boolean enabled_;

  public static void setEnabled(final Request request, final boolean value) {
    request.bitField0 |= 1024;
    request.enabled_ = value;
  }

  private boolean hasEnabled() {
    return ((this.bitField0 & 1024) == 1024);
  }

  private boolean verbose_;

  public static void setVerbose(final Request request, final boolean value) {
    request.bitField0 |= 2048;
    request.verbose_ = value;
  }

  private boolean hasVerbose() {
    return ((this.bitField0 & 2048) == 2048);
  }

  private ProtobufList<Label> labels_ = ProtobufLists.emptyProtobufList();

  public static void addAllLabels(final Request request, final java.lang.Iterable<? extends Label> values) {
    if (!request.labels_.isModifiable()) {
      request.labels_ = GeneratedMessage.makeMutableCopy(request.labels_);
    }
    Lists.addAll(values, request.labels_);
  }

  /**
   * Built and frozen in the static block; every static entry point below reads it.
   */
  private static final Request defaultInstance;

  /**
   * Created on first demand by dynamicMethod case 8. volatile lets the unsynchronized check see a
   * fully built parser.
   */
  private static volatile Parser<Request> PARSER;

  private Request() {

  }

  // static public method
  static public Request getDefaultInstance() {
    return defaultInstance;
  }

  static public Parser<Request> parser() {
    return defaultInstance.getParserForType();
  }

  static public RequestBuilder newBuilder() {
    return defaultInstance.newBuilderForType();
  }

  @Override
  public final int getSerializedSize() {
    // -1 marks a size not yet computed. Any other value is the total stored by an earlier call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
       if ((this.bitField0 & 1) == 1) {
         size += CodedWriter.computeStringSize(1, name_);
    }

       if ((this.bitField0 & 2) == 2) {
         size += CodedWriter.computeStringSize(2, title);
    }

       if ((this.bitField0 & 4) == 4) {
         size += CodedWriter.computeStringSize(3, description_);
    }

       if ((this.bitField0 & 8) == 8) {
         // computeTagSize(4) covers the key for tag 32, which is added to the int32 varint length
         // of priority_.
         final int tagSize = CodedWriter.computeTagSize(4);
         size += CodedWriter.computeInt32SizeNoTag(priority_) + tagSize;
    }

     {
       int dataSize = 0;
       // The string payloads, each with its length prefix, are summed first; tag bytes are added
       // after the loop.
       for (int i = 0; i < this.tags_.size(); ++i) {
         dataSize += CodedWriter.computeStringSizeNoTag(this.tags_.get(i));
       }
       size += dataSize;
       // one tag byte per element
       size += 1 * this.tags_.size();
     }

     {
       // computeMessageSize counts each nested Option's tag, length prefix and body. The same is
       // done for filters and labels below.
       final int tag = 6;
       for (int i = 0; i < this.options.size(); ++i) {
         size += CodedWriter.computeMessageSize(tag, this.options.get(i));
       }
     }

     {
       final int tag = 7;
       for (int i = 0; i < this.filters_.size(); ++i) {
         size += CodedWriter.computeMessageSize(tag, this.filters_.get(i));
       }
     }

       // Sizing follows field numbers rather than bit order, which is why path (bit 64) comes
       // before category (bit 16).
       if ((this.bitField0 & 64) == 64) {
         size += CodedWriter.computeStringSize(8, path_);
    }

       if ((this.bitField0 & 16) == 16) {
         size += CodedWriter.computeStringSize(9, category_);
    }

       if ((this.bitField0 & 32) == 32) {
         size += CodedWriter.computeStringSize(10, owner_);
    }

       if ((this.bitField0 & 128) == 128) {
         // Field 17 gives tag 136 = 17 << 3, which is above 127 and so takes two varint bytes;
         // computeUInt64Size works this out from the field number.
         size += CodedWriter.computeUInt64Size(17, startTime_);
    }

       if ((this.bitField0 & 256) == 256) {
         size += CodedWriter.computeUInt64Size(18, endTime);
    }

       if ((this.bitField0 & 512) == 512) {
         size += CodedWriter.computeStringSize(19, label_);
    }

       if ((this.bitField0 & 1024) == 1024) {
         // A bool's encoded size does not depend on its value, so only the field number is passed.
         size += CodedWriter.computeBoolSize(20);
    }

       if ((this.bitField0 & 2048) == 2048) {
         size += CodedWriter.computeBoolSize(21);
    }

     {
       final int tag = 22;
       for (int i = 0; i < this.labels_.size(); ++i) {
         size += CodedWriter.computeMessageSize(tag, this.labels_.get(i));
       }
     }

    // Unknown fields are added last because writeTo writes them after all known fields.
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final Object dynamicMethod(final int method, Object arg0, Object arg1) {
    // the method index is mapped to the operation to run
    switch (DynamicMethodMap.CASES[method - 1]) {
      case 2:
        return Request.defaultInstance;
      case 3:
        {
          // Freezes all four repeated lists, so later additions through the static adders or
          // parsing go through the copy-on-write path instead of changing these lists.
          this.tags_.makeImmutable();
          this.options.makeImmutable();
          this.filters_.makeImmutable();
          this.labels_.makeImmutable();
          return null;
        }
      case 4:
        return new RequestBuilder((byte) 0);
      case 1:
        return new Request();
      case 6:
        {
          CodedInputReader input = (CodedInputReader) arg0;
          // The registry passed in is handed to each nested message read below.
          ProtobufRegistry extensionRegistry = (ProtobufRegistry) arg1;
          boolean done = false;
          while (!done) {
            try {
              // Tags are (field << 3) | wire type: 32 is field 4 as a varint, 42 is field 5
              // length-delimited, 136 is field 17 as a varint, and 178 is field 22
              // length-delimited.
              int retval = input.readTag();
              switch (retval) {
                case 0:
                  // Tag 0 ends the input and leaves the loop through the done flag instead of
                  // returning directly.
                  done = true;
                  break;

                case  10: {
                  final java.lang.String s = input.readString();
                                  this.name_ = s;
                                  this.bitField0 |= 1;
                  break;
                }

                case  18: {
                  final java.lang.String s = input.readString();
                                  this.title = s;
                                  this.bitField0 |= 2;
                  break;
                }

                case  26: {
                  final java.lang.String s = input.readString();
                                  this.description_ = s;
                                  this.bitField0 |= 4;
                  break;
                }

                case  32: {
                                  this.priority_ = input.readRawVarint32();
                                  this.bitField0 |= 8;
                  break;
                }

                case  42: {
                  final java.lang.String s = input.readString();
                                  // Each field-5 entry appends one string. A list that reports it
                                  // cannot be modified is first replaced by a mutable copy.
                                  if (!this.tags_.isModifiable()) {
                                          this.tags_ = GeneratedMessage.makeMutableCopy(this.tags_);
                                  }
                                  this.tags_.add(s);
                  break;
                }

                case  50: {
                  if (!this.options.isModifiable()) {
                    this.options = GeneratedMessage.makeMutableCopy(this.options);
                  }
                  // Each nested Option is parsed with that type's shared parser and appended in
                  // input order.
                  this.options.add(input.readMessage(Option.parser(), extensionRegistry));
                  break;
                }

                case  58: {
                  if (!this.filters_.isModifiable()) {
                    this.filters_ = GeneratedMessage.makeMutableCopy(this.filters_);
                  }
                  this.filters_.add(input.readMessage(Filter.parser(), extensionRegistry));
                  break;
                }

                case  66: {
                  final java.lang.String s = input.readString();
                                  this.path_ = s;
                                  this.bitField0 |= 64;
                  break;
                }

                case  74: {
                  final java.lang.String s = input.readString();
                                  this.category_ = s;
                                  this.bitField0 |= 16;
                  break;
                }

                case  82: {
                  final java.lang.String s = input.readString();
                                  this.owner_ = s;
                                  this.bitField0 |= 32;
                  break;
                }

                case  136: {
                                  this.startTime_ = input.readRawVarint64();
                                  this.bitField0 |= 128;
                  break;
                }

                case  144: {
                                  // endTime is public, but parsing raises bit 256 here just as
                                  // setEndTime does.
                                  this.endTime = input.readRawVarint64();
                                  this.bitField0 |= 256;
                  break;
                }

                case  154: {
                  final java.lang.String s = input.readString();
                                  this.label_ = s;
                                  this.bitField0 |= 512;
                  break;
                }

                case  160: {
                                  this.enabled_ = input.readBool();
                                  this.bitField0 |= 1024;
                  break;
                }

                case  168: {
                                  this.verbose_ = input.readBool();
                                  this.bitField0 |= 2048;
                  break;
                }

                case  178: {
                  if (!this.labels_.isModifiable()) {
                    this.labels_ = GeneratedMessage.makeMutableCopy(this.labels_);
                  }
                  this.labels_.add(input.readMessage(Label.parser(), extensionRegistry));
                  break;
                }

                default: {
                  // Unmatched tags are kept by the base class as unknown fields; a false result
                  // ends parsing.
                  if (!super.parseUnknownField(retval, input)) {
                    done = true;
                  }
                }
              }
            } catch (ProtoException e) {
              // Failures are rethrown unchecked. An IOException becomes a ProtoException that
              // keeps only its message, wrapped again in a RuntimeException.
              throw new java.lang.RuntimeException(e);
            } catch (java.io.IOException e) {
              throw new java.lang.RuntimeException(new ProtoException(e.getMessage()));
            }
          }
          break;
        }
      case 5:
         {
          // Singular fields go to the visitor with both presence flags. The four lists go through
          // selectRef, which receives only the two list references.
          final ValueSelector visitor = (ValueSelector) arg0;
          final Request other = (Request) arg1;
          name_ = visitor.selectString(this.hasName(), name_, other.hasName(), other.name_);
          title = visitor.selectString(this.hasTitle(), title, other.hasTitle(), other.title);
          description_ = visitor.selectString(this.hasDescription(), description_, other.hasDescription(), other.description_);
          priority_ = visitor.selectInt(this.hasPriority(), priority_, other.hasPriority(), other.priority_);
          category_ = visitor.selectString(this.hasCategory(), category_, other.hasCategory(), other.category_);
          tags_= visitor.selectRef(tags_, other.tags_);
          owner_ = visitor.selectString(this.hasOwner(), owner_, other.hasOwner(), other.owner_);
          options= visitor.selectRef(options, other.options);
          filters_= visitor.selectRef(filters_, other.filters_);
          path_ = visitor.selectString(this.hasPath(), path_, other.hasPath(), other.path_);
          startTime_ = visitor.selectLong(this.hasStartTime(), startTime_, other.hasStartTime(), other.startTime_);
          endTime = visitor.selectLong(this.hasEndTime(), endTime, other.hasEndTime(), other.endTime);
          label_ = visitor.selectString(this.hasLabel(), label_, other.hasLabel(), other.label_);
          enabled_ = visitor.selectBoolean(this.hasEnabled(), enabled_, other.hasEnabled(), other.enabled_);
          verbose_ = visitor.selectBoolean(this.hasVerbose(), verbose_, other.hasVerbose(), other.verbose_);
          labels_= visitor.selectRef(labels_, other.labels_);
          // Presence bits are ORed only for the merge visitor: name-only (1) merged with
          // description plus startTime (4 | 128) gives 133.
          if (visitor == MergeVisitor.INSTANCE) {
            this.bitField0 |= other.bitField0;
          }
          return this;
        }
      case 7:
        break;
      case 8:
        // Double-checked creation under the class lock means concurrent first callers all receive
        // the same parser.
        if (PARSER == null) {
          synchronized (Request.class) {
            if (PARSER == null) {
              PARSER = new DefaultParser<Request>(defaultInstance);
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
    // makeImmutable also reaches case 3 of this class's dispatch, freezing the default's empty
    // lists.
    final Request dv = new Request();
    defaultInstance = dv;
    defaultInstance.makeImmutable();
  }

  @Override
  public final void writeTo(final CodedWriter output) throws IOException {
       // Output order matches getSerializedSize field for field, so the memoized size equals the
       // bytes produced.
       if ((this.bitField0 & 1) == 1) {
         output.writeString(1, name_);
    }

       if ((this.bitField0 & 2) == 2) {
         output.writeString(2, title);
    }

       if ((this.bitField0 & 4) == 4) {
         output.writeString(3, description_);
    }

       if ((this.bitField0 & 8) == 8) {
         output.writeInt32(4, priority_);
    }

     {
       // Each tag is written as its own field-5 entry rather than as one block. This is why the
       // size counts one tag byte per element: tag 42 is below 128.
       final int tag = 5;
       for (int i = 0; i < this.tags_.size(); ++i) {
         output.writeString(tag, this.tags_.get(i));
       }
     }

     {
       final int tag = 6;
       for (int i = 0; i < this.options.size(); ++i) {
         output.writeMessage(tag, this.options.get(i));
       }
     }

     {
       final int tag = 7;
       for (int i = 0; i < this.filters_.size(); ++i) {
         output.writeMessage(tag, this.filters_.get(i));
       }
     }

       if ((this.bitField0 & 64) == 64) {
         output.writeString(8, path_);
    }

       if ((this.bitField0 & 16) == 16) {
         output.writeString(9, category_);
    }

       if ((this.bitField0 & 32) == 32) {
         output.writeString(10, owner_);
    }

       if ((this.bitField0 & 128) == 128) {
         output.writeUInt64(17, startTime_);
    }

       if ((this.bitField0 & 256) == 256) {
         output.writeUInt64(18, endTime);
    }

       if ((this.bitField0 & 512) == 512) {
         output.writeString(19, label_);
    }

       if ((this.bitField0 & 1024) == 1024) {
         // Unlike the size step, writing needs the actual boolean value.
         output.writeBool(20, enabled_);
    }

       if ((this.bitField0 & 2048) == 2048) {
         output.writeBool(21, verbose_);
    }

     {
       final int tag = 22;
       for (int i = 0; i < this.labels_.size(); ++i) {
         output.writeMessage(tag, this.labels_.get(i));
       }
     }

    // Unknown fields are written after every known field, mirroring where getSerializedSize counts
    // them.
    unknownFields.writeTo(output);
  }
}
