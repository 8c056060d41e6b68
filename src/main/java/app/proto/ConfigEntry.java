/*
 * Holds a message of four optional strings (key, value, label and description), with presence kept
 * as bits 1, 2, 4 and 8 of bitField0. The static setters, called from ConfigEntryBuilder, set a
 * field and its bit together. getSerializedSize and writeTo then emit only the fields whose bit is
 * set, as fields 1 to 4, followed by the unknown fields. dynamicMethod is the single entry point
 * for creating instances, builders and the parser, for merging another entry through a
 * ValueSelector, and for filling this entry from a CodedInputReader.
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

public final class ConfigEntry extends GeneratedMessage<ConfigEntry, ConfigEntryBuilder> implements MessageOrBuilder {
   /**
    * Shared default returned by getDefaultInstance and by dynamicMethod; builders start from it,
    * and the static initializer passes it to makeImmutable.
    */
   private static final ConfigEntry DEFAULT_INSTANCE = new ConfigEntry();
   /**
    * Created lazily under double-checked locking in dynamicMethod; volatile makes the assignment
    * visible to threads that skip the synchronized block.
    */
   private static volatile Parser<ConfigEntry> PARSER;
   /**
    * Presence bits: 1 key, 2 value, 4 label, 8 description. Example: after setKey and setLabel it
    * is 5, so hasKey and hasLabel are true and hasValue is false because 5 & 2 is 0.
    */
   private int bitField0;
   /**
    * Empty when unset, but the bit decides whether a field is written, so a key explicitly set to
    * "" is still serialized.
    */
   private String key = "";
   private String value = "";
   private String label = "";
   private String description = "";

   private ConfigEntry() {
   }

   private boolean hasDescription() {
      return (this.bitField0 & 8) == 8;
   }

   private boolean hasValue() {
      return (this.bitField0 & 2) == 2;
   }

   private boolean hasLabel() {
      return (this.bitField0 & 4) == 4;
   }

   private boolean hasKey() {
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
            size = 0 + CodedWriter.computeStringSize(1, this.key);
         }

         if ((this.bitField0 & 2) == 2) {
            size += CodedWriter.computeStringSize(2, this.value);
         }

         if ((this.bitField0 & 4) == 4) {
            size += CodedWriter.computeStringSize(3, this.label);
         }

         if ((this.bitField0 & 8) == 8) {
            size += CodedWriter.computeStringSize(4, this.description);
         }

         // Unknown fields kept from parsing are counted too, matching writeTo, which writes them
         // last.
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
            return new ConfigEntry();
         case 2:
            return DEFAULT_INSTANCE;
         case 3:
            return null;
         case 4:
            return new ConfigEntryBuilder((byte) 0);
         case 5: {
            ValueSelector visitor = (ValueSelector)arg0;
            ConfigEntry other = (ConfigEntry)arg1;
            // Each field passes both presence flags to selectString, so the visitor sees whether
            // each side has the field and not only its text.
            this.key = visitor.selectString(this.hasKey(), this.key, other.hasKey(), other.key);
            this.value = visitor.selectString(this.hasValue(), this.value, other.hasValue(), other.value);
            this.label = visitor.selectString(this.hasLabel(), this.label, other.hasLabel(), other.label);
            this.description = visitor.selectString(this.hasDescription(), this.description, other.hasDescription(), other.description);
            // Only for the merge visitor are presence bits combined, so a field set on either side
            // stays set; for example, bits 1 and 6 give 7. Other visitors leave bitField0
            // unchanged.
            if (visitor == MergeVisitor.INSTANCE) {
               this.bitField0 |= other.bitField0;
               return this;
            }

            return this;
         }
         case 6: {
            CodedInputReader input = (CodedInputReader)arg0;
            boolean done = false;

            // Tags 10, 18, 26 and 34 are fields 1 to 4 with the length-delimited wire type (field
            // * 8 + 2, e.g. 3 * 8 + 2 = 26); tag 0 ends the loop.
            while(!done) {
               boolean finished;
               try {
                  int tag = input.readTag();
                  if (tag != 0) {
                     if (tag != 10) {
                        if (tag != 18) {
                           if (tag != 26) {
                              if (tag != 34) {
                                 // A false return from parseUnknownField ends the loop; true keeps
                                 // reading.
                                 finished = this.parseUnknownField(tag, input);
                                 if (!finished) {
                                    finished = true;
                                 } else {
                                    finished = false;
                                 }
                              } else {
                                 String readDescription = input.readString();
                                 this.bitField0 |= 8;
                                 this.description = readDescription;
                                 finished = done;
                              }
                           } else {
                              String readLabel = input.readString();
                              this.bitField0 |= 4;
                              this.label = readLabel;
                              finished = done;
                           }
                        } else {
                           String readValue = input.readString();
                           this.bitField0 |= 2;
                           this.value = readValue;
                           finished = done;
                        }
                     } else {
                        // The bit is set only after readString returns, so a read that throws
                        // leaves the key and its bit as they were.
                        String readKey = input.readString();
                        this.bitField0 |= 1;
                        this.key = readKey;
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

            // The parsed values live in this instance; the return value is the shared default, not
            // the filled entry.
            return DEFAULT_INSTANCE;
         }
         case 7:
            return DEFAULT_INSTANCE;
         case 8:
            if (PARSER == null) {
               synchronized (ConfigEntry.class) {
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
      // Uses the same bit tests and field order as getSerializedSize, so the memoized size matches
      // the bytes written.
      if ((this.bitField0 & 1) == 1) {
         writer.writeString(1, this.key);
      }

      if ((this.bitField0 & 2) == 2) {
         writer.writeString(2, this.value);
      }

      if ((this.bitField0 & 4) == 4) {
         writer.writeString(3, this.label);
      }

      if ((this.bitField0 & 8) == 8) {
         writer.writeString(4, this.description);
      }

      this.unknownFields.writeTo(writer);
   }

   public static ConfigEntry getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ConfigEntryBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Parser<ConfigEntry> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public static void setKey(ConfigEntry entry, String key) {
      // requireNonNull throws before any state changes, so a null key leaves both bit and old
      // value intact; setValue, setLabel and setDescription follow the same rule with bits 2, 4
      // and 8.
      Objects.requireNonNull(key);
      entry.bitField0 |= 1;
      entry.key = key;
   }

   public static void setValue(ConfigEntry entry, String value) {
      Objects.requireNonNull(value);
      entry.bitField0 |= 2;
      entry.value = value;
   }

   public static void setLabel(ConfigEntry entry, String label) {
      Objects.requireNonNull(label);
      entry.bitField0 |= 4;
      entry.label = label;
   }

   public static void setDescription(ConfigEntry entry, String description) {
      Objects.requireNonNull(description);
      entry.bitField0 |= 8;
      entry.description = description;
   }

   static {
      // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned when
      // makeImmutable is called on it.
      DEFAULT_INSTANCE.makeImmutable();
   }
}
