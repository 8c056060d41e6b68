/*
 * Holds a message with two optional strings, name and value, as fields 1 and 2, with presence bits
 * 1 and 2 in bitField0. Static setters, called from NamedValueBuilder, set a field together with
 * its bit. getSerializedSize and writeTo include only fields whose bit is set, then the unknown
 * fields. dynamicMethod creates instances, builders and the parser, merges through a ValueSelector
 * and parses from a CodedInputReader.
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

import app.core.CodedInputReader;
import app.core.CodedWriter;
import app.core.MergeVisitor;
import app.core.ProtoException;
import app.core.SwitchMaps;
import app.core.ValueSelector;

public final class NamedValue extends GeneratedMessage<NamedValue, NamedValueBuilder> implements MessageOrBuilder {
   private static final NamedValue DEFAULT_INSTANCE = new NamedValue();
   private static volatile Parser<NamedValue> PARSER;
   private int bitField0;
   /**
    * Public, so other code can assign it directly, but that does not set bit 1, and writeTo skips
    * name without that bit.
    */
   public String name = "";
   private String value = "";

   private NamedValue() {
   }

   private boolean hasValue() {
      return (this.bitField0 & 2) == 2;
   }

   private boolean hasName() {
      return (this.bitField0 & 1) == 1;
   }

   @Override
   public final int getSerializedSize() {
      // A memoized size of -1 means not yet computed; any other value is returned without
      // recomputing.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0 & 1) == 1) {
            size = 0 + CodedWriter.computeStringSize(1, this.name);
         }

         if ((this.bitField0 & 2) == 2) {
            size += CodedWriter.computeStringSize(2, this.value);
         }

         this.memoizedSerializedSize = size + this.unknownFields.getSerializedSize();
         return this.memoizedSerializedSize;
      }
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // method is a 1-based index into SwitchMaps.methodToInvoke; the mapped number picks the
      // operation, and a mapped number outside 1 to 8 throws UnsupportedOperationException.
      switch (SwitchMaps.methodToInvoke[method - 1]) {
         case 1:
            return new NamedValue();
         case 2:
            return DEFAULT_INSTANCE;
         case 3:
            return null;
         case 4:
            return new NamedValueBuilder((byte) 0);
         case 5: {
            ValueSelector visitor = (ValueSelector)arg0;
            NamedValue other = (NamedValue)arg1;
            this.name = visitor.selectString(this.hasName(), this.name, other.hasName(), other.name);
            this.value = visitor.selectString(this.hasValue(), this.value, other.hasValue(), other.value);
            // Only for the merge visitor are presence bits OR'd, so a field set on either side
            // stays set: bits 1 and 2 give 3.
            if (visitor == MergeVisitor.INSTANCE) {
               this.bitField0 |= other.bitField0;
               return this;
            }

            return this;
         }
         case 6: {
            CodedInputReader input = (CodedInputReader)arg0;
            boolean done = false;

            // Tag 10 reads name and 18 reads value (field * 8 + 2); tag 0 or a false
            // parseUnknownField stops the loop.
            while(!done) {
               boolean finished;
               try {
                  int tag = input.readTag();
                  if (tag != 0) {
                     if (tag != 10) {
                        if (tag != 18) {
                           finished = !this.parseUnknownField(tag, input);
                        } else {
                           String readValue = input.readString();
                           this.bitField0 |= 2;
                           this.value = readValue;
                           finished = done;
                        }
                     } else {
                        // The bit is set only after readString returns, so a failing read leaves
                        // name and its bit unchanged.
                        String readName = input.readString();
                        this.bitField0 |= 1;
                        this.name = readName;
                        finished = done;
                     }
                  } else {
                     finished = true;
                  }
               } catch (ProtoException e) {
                  throw new RuntimeException(e);
               } catch (IOException e) {
                  throw new RuntimeException(new ProtoException(e.getMessage()));
               }

               done = finished;
            }

            // The parsed fields live in this instance; the shared default is what gets returned.
            return DEFAULT_INSTANCE;
         }
         case 7:
            return DEFAULT_INSTANCE;
         case 8:
            // Double-checked locking on the volatile PARSER creates one DefaultParser even when
            // several threads arrive at once.
            if (PARSER == null) {
               synchronized (NamedValue.class) {
                  if (PARSER == null) {
                     PARSER = new DefaultParser<>(DEFAULT_INSTANCE);
                  }
               }
            }

            return PARSER;
         default:
            throw new UnsupportedOperationException();
      }
   }

   @Override
   public final void writeTo(CodedWriter writer) throws IOException {
      // Same bit tests and order as getSerializedSize, so the memoized size matches the bytes
      // written.
      if ((this.bitField0 & 1) == 1) {
         writer.writeString(1, this.name);
      }

      if ((this.bitField0 & 2) == 2) {
         writer.writeString(2, this.value);
      }

      this.unknownFields.writeTo(writer);
   }

   public static NamedValue getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static NamedValueBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Parser<NamedValue> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public static void setName(NamedValue message, String name) {
      // requireNonNull throws before the bit or field changes; setValue follows the same rule with
      // bit 2.
      Objects.requireNonNull(name);
      message.bitField0 |= 1;
      message.name = name;
   }

   public static void setValue(NamedValue message, String value) {
      Objects.requireNonNull(value);
      message.bitField0 |= 2;
      message.value = value;
   }

   /**
    * Returns the same object as getDefaultInstance; NamedValueBuilder starts from it.
    */
   public static NamedValue getInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      // Runs after DEFAULT_INSTANCE is assigned, since static initializers follow textual order.
      DEFAULT_INSTANCE.makeImmutable();
   }
}
