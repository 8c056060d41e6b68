/*
 * Represents an event carrying at most one payload message, chosen by valueCase, plus an optional
 * int64 timestamp whose presence is bit 512 of bitField0. The valueCase numbers 1 to 7, 9 and 10
 * select PageDecl, Defaults, CellSpec, Element, Token, Label3, ConfigEntry, FlagMessage and
 * NamedValue, stored untyped in value, and 0 means no payload. The static setters replace the
 * payload and its case together. getSerializedSize and writeTo emit the payload field matching
 * valueCase, then the timestamp. dynamicMethod handles creation, visitor merges and parsing;
 * during parsing, a repeated payload of the case already held is merged into the existing one.
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

import app.core.CodedInputReader;
import app.core.CodedWriter;
import app.core.MergeVisitor;
import app.core.ProtobufRegistry;
import app.core.ProtoException;
import app.core.SwitchMaps;
import app.core.ValueSelector;

public final class Event extends GeneratedMessage<Event, PageEntryBuilder> implements MessageOrBuilder {
   private static final Event DEFAULT_INSTANCE = new Event();
   private static volatile Parser<Event> PARSER;
   private int bitField0;
   /**
    * 0 when no payload is set, otherwise the field number of the payload in value, which every
    * reader casts by this number. Keep the two in step, because changing one alone makes the casts
    * in getSerializedSize and writeTo throw ClassCastException.
    */
   public int valueCase = 0;
   public Object value;
   /**
    * Counts as present only when bit 512 (1 << 9) of bitField0 is set; a stored 0 with the bit set
    * is still written.
    */
   private long timestamp;

   private Event() {
   }

   private boolean hasTimestamp() {
      return (this.bitField0 & 512) == 512;
   }

   @Override
   public final int getSerializedSize() {
      // A memoized size of -1 means not yet computed; any other value is returned at once.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         // At most one payload branch matches because valueCase holds a single number; with 0 the
         // payload adds nothing.
         if (this.valueCase == 1) {
            size = 0 + CodedWriter.computeMessageSize(1, (PageDecl)this.value);
         }

         if (this.valueCase == 2) {
            size += CodedWriter.computeMessageSize(2, (Defaults)this.value);
         }

         if (this.valueCase == 3) {
            size += CodedWriter.computeMessageSize(3, (CellSpec)this.value);
         }

         if (this.valueCase == 4) {
            size += CodedWriter.computeMessageSize(4, (Element)this.value);
         }

         if (this.valueCase == 5) {
            size += CodedWriter.computeMessageSize(5, (Token)this.value);
         }

         if (this.valueCase == 6) {
            size += CodedWriter.computeMessageSize(6, (Label3)this.value);
         }

         if (this.valueCase == 7) {
            size += CodedWriter.computeMessageSize(7, (ConfigEntry)this.value);
         }

         if (this.valueCase == 9) {
            size += CodedWriter.computeMessageSize(9, (FlagMessage)this.value);
         }

         if (this.valueCase == 10) {
            size += CodedWriter.computeMessageSize(10, (NamedValue)this.value);
         }

         // The timestamp is counted as field 11 whenever bit 512 is set, even when its value is 0.
         if ((this.bitField0 & 512) == 512) {
            size += CodedWriter.computeInt64Size(11, this.timestamp);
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
            return new Event();
         case 2:
            return DEFAULT_INSTANCE;
         case 3:
            return null;
         case 4:
            // The builder made here is PageEntryBuilder, the second type parameter given to
            // GeneratedMessage above.
            return new PageEntryBuilder((byte) 0);
         case 5: {
            ValueSelector visitor = (ValueSelector)arg0;
            Event other = (Event)arg1;
            // The timestamp goes through selectLong with both presence flags before the payload is
            // considered.
            this.timestamp = visitor.selectLong(this.hasTimestamp(), this.timestamp, other.hasTimestamp(), other.timestamp);
            // the other's value is only taken over when both messages hold the same case
            boolean sameCase = true;
            mergeValue: {
               // The other message's case is turned into a ValueCase by forNumber, and its ordinal
               // is mapped through SwitchMaps. For mapped cases 1 to 9, sameCase records whether
               // this message holds the matching valueCase; mapped 8 and 9 compare against 9 and
               // 10. Mapped case 10 only tells visitor.apply whether this message has any payload
               // and skips selectObject, as does any other mapped number.
               switch (SwitchMaps.$SwitchMap$app$proto$ValueCase[ValueCase.forNumber(other.valueCase).ordinal()]) {
                  case 1:
                     sameCase = this.valueCase == 1;
                     break;
                  case 2:
                     sameCase = this.valueCase == 2;
                     break;
                  case 3:
                     sameCase = this.valueCase == 3;
                     break;
                  case 4:
                     sameCase = this.valueCase == 4;
                     break;
                  case 5:
                     sameCase = this.valueCase == 5;
                     break;
                  case 6:
                     sameCase = this.valueCase == 6;
                     break;
                  case 7:
                     sameCase = this.valueCase == 7;
                     break;
                  case 8:
                     sameCase = this.valueCase == 9;
                     break;
                  case 9:
                     sameCase = this.valueCase == 10;
                     break;
                  case 10:
                     visitor.apply(this.valueCase != 0);
                     break mergeValue;
                  default:
                     break mergeValue;
               }

               // Reached only from mapped cases 1 to 9; the labeled block lets the remaining
               // branches jump past it.
               this.value = visitor.selectObject(sameCase, this.value, other.value);
            }

            // With the merge visitor, a payload on the other side also brings its case number,
            // while an empty other leaves this case unchanged. Presence bits are OR'd; 512 is the
            // only bit this class sets.
            if (visitor == MergeVisitor.INSTANCE) {
               if (other.valueCase != 0) {
                  this.valueCase = other.valueCase;
               }

               this.bitField0 |= other.bitField0;
               return this;
            }

            return this;
         }
         case 6: {
            CodedInputReader input = (CodedInputReader)arg0;
            ProtobufRegistry registry = (ProtobufRegistry)arg1;
            boolean done = false;

            // Loops until tag 0 or a declined unknown field. Payload tags are field * 8 + 2, e.g.
            // 58 = 7 * 8 + 2 for ConfigEntry, and 88 = 11 * 8 is the timestamp with the varint
            // wire type.
            while(!done) {
               boolean finished;
               try {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        finished = true;
                        break;
                     case 10: {
                        // If a PageDecl is already held, it becomes a builder first, so the newly
                        // read PageDecl is merged into it instead of replacing it; under any other
                        // case the new message simply replaces the payload. Each payload tag below
                        // repeats this pattern.
                        DataDeclBuilder builder = null;
                        if (this.valueCase == 1) {
                           builder = (DataDeclBuilder)((PageDecl)this.value).toBuilder();
                        }

                        // readMessage is given the registry passed in as arg1, so nested messages
                        // are parsed with the same registry.
                        this.value = input.readMessage(PageDecl.parser(), registry);
                        if (builder != null) {
                           builder.mergeFrom((PageDecl)this.value);
                           this.value = builder.buildPartial();
                        }

                        // valueCase changes only after value holds the new message; if readMessage
                        // throws, neither changes.
                        this.valueCase = 1;
                        finished = done;
                        break;
                     }
                     case 18: {
                        DefaultsDeclBuilder builder = null;
                        if (this.valueCase == 2) {
                           builder = (DefaultsDeclBuilder)((Defaults)this.value).toBuilder();
                        }

                        this.value = input.readMessage(Defaults.parser(), registry);
                        if (builder != null) {
                           builder.mergeFrom((Defaults)this.value);
                           this.value = builder.buildPartial();
                        }

                        this.valueCase = 2;
                        finished = done;
                        break;
                     }
                     case 26: {
                        CellBuilder builder = null;
                        if (this.valueCase == 3) {
                           builder = (CellBuilder)((CellSpec)this.value).toBuilder();
                        }

                        this.value = input.readMessage(CellSpec.parser(), registry);
                        if (builder != null) {
                           builder.mergeFrom((CellSpec)this.value);
                           this.value = builder.buildPartial();
                        }

                        this.valueCase = 3;
                        finished = done;
                        break;
                     }
                     case 34: {
                        ElementBuilder builder = null;
                        if (this.valueCase == 4) {
                           builder = (ElementBuilder)((Element)this.value).toBuilder();
                        }

                        this.value = input.readMessage(Element.parser(), registry);
                        if (builder != null) {
                           builder.mergeFrom((Element)this.value);
                           this.value = builder.buildPartial();
                        }

                        this.valueCase = 4;
                        finished = done;
                        break;
                     }
                     case 42: {
                        ContingentAssignmentSpecBuilder builder = null;
                        if (this.valueCase == 5) {
                           builder = (ContingentAssignmentSpecBuilder)((Token)this.value).toBuilder();
                        }

                        this.value = input.readMessage(Token.parser(), registry);
                        if (builder != null) {
                           builder.mergeFrom((Token)this.value);
                           this.value = builder.buildPartial();
                        }

                        this.valueCase = 5;
                        finished = done;
                        break;
                     }
                     case 50: {
                        LabelBuilder3 builder = null;
                        if (this.valueCase == 6) {
                           builder = (LabelBuilder3)((Label3)this.value).toBuilder();
                        }

                        this.value = input.readMessage(Label3.parser(), registry);
                        if (builder != null) {
                           builder.mergeFrom((Label3)this.value);
                           this.value = builder.buildPartial();
                        }

                        this.valueCase = 6;
                        finished = done;
                        break;
                     }
                     case 58: {
                        ConfigEntryBuilder builder = null;
                        if (this.valueCase == 7) {
                           builder = (ConfigEntryBuilder)((ConfigEntry)this.value).toBuilder();
                        }

                        this.value = input.readMessage(ConfigEntry.parser(), registry);
                        if (builder != null) {
                           builder.mergeFrom((ConfigEntry)this.value);
                           this.value = builder.buildPartial();
                        }

                        this.valueCase = 7;
                        finished = done;
                        break;
                     }
                     case 74: {
                        FlagMessageBuilder builder = null;
                        if (this.valueCase == 9) {
                           builder = (FlagMessageBuilder)((FlagMessage)this.value).toBuilder();
                        }

                        this.value = input.readMessage(FlagMessage.parser(), registry);
                        if (builder != null) {
                           builder.mergeFrom((FlagMessage)this.value);
                           this.value = builder.buildPartial();
                        }

                        this.valueCase = 9;
                        finished = done;
                        break;
                     }
                     case 82: {
                        NamedValueBuilder builder = null;
                        if (this.valueCase == 10) {
                           builder = (NamedValueBuilder)((NamedValue)this.value).toBuilder();
                        }

                        this.value = input.readMessage(NamedValue.parser(), registry);
                        if (builder != null) {
                           builder.mergeFrom((NamedValue)this.value);
                           this.value = builder.buildPartial();
                        }

                        this.valueCase = 10;
                        finished = done;
                        break;
                     }
                     // The bit is set before the varint is read, so a read that throws leaves bit
                     // 512 set with the previous timestamp.
                     case 88:
                        this.bitField0 |= 512;
                        this.timestamp = input.readRawVarint64();
                        finished = done;
                        break;
                     default:
                        // A false return from parseUnknownField ends the loop; true keeps reading.
                        finished = !this.parseUnknownField(tag, input);
                  }
               } catch (ProtoException e) {
                  // Both failure kinds surface as a RuntimeException around a ProtoException; an
                  // IOException keeps only its message.
                  throw new RuntimeException(e);
               } catch (IOException e) {
                  throw new RuntimeException(new ProtoException(e.getMessage()));
               }

               done = finished;
            }

            // The parsed payload lives in this instance; the shared default is what gets returned.
            return DEFAULT_INSTANCE;
         }
         case 7:
            return DEFAULT_INSTANCE;
         case 8:
            // The second null check inside the lock keeps two threads from each creating a
            // DefaultParser.
            if (PARSER == null) {
               synchronized (Event.class) {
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
      // Writes the payload, then field 11, then the unknown fields, with the same tests as
      // getSerializedSize so the memoized size matches.
      if (this.valueCase == 1) {
         writer.writeMessage(1, (PageDecl)this.value);
      }

      if (this.valueCase == 2) {
         writer.writeMessage(2, (Defaults)this.value);
      }

      if (this.valueCase == 3) {
         writer.writeMessage(3, (CellSpec)this.value);
      }

      if (this.valueCase == 4) {
         writer.writeMessage(4, (Element)this.value);
      }

      if (this.valueCase == 5) {
         writer.writeMessage(5, (Token)this.value);
      }

      if (this.valueCase == 6) {
         writer.writeMessage(6, (Label3)this.value);
      }

      if (this.valueCase == 7) {
         writer.writeMessage(7, (ConfigEntry)this.value);
      }

      if (this.valueCase == 9) {
         writer.writeMessage(9, (FlagMessage)this.value);
      }

      if (this.valueCase == 10) {
         writer.writeMessage(10, (NamedValue)this.value);
      }

      if ((this.bitField0 & 512) == 512) {
         writer.writeInt64(11, this.timestamp);
      }

      this.unknownFields.writeTo(writer);
   }

   public static Event getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static PageEntryBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Parser<Event> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   /**
    * The bit marks the timestamp present even when it is 0.
    */
   public static void setTimestamp(Event event, long timestamp) {
      event.bitField0 |= 512;
      event.timestamp = timestamp;
   }

   /**
    * Replaces whatever payload and case were there before; requireNonNull throws first, so a null
    * leaves the event unchanged. setToken, setLabel and setFlagMessage work the same with cases 5,
    * 6 and 9.
    */
   public static void setPageDecl(Event event, PageDecl pageDecl) {
      Objects.requireNonNull(pageDecl);
      event.value = pageDecl;
      event.valueCase = 1;
   }

   /**
    * Stores builder.build(); a null builder throws NullPointerException before value or valueCase
    * changes. setConfigEntry and setNamedValue follow the same pattern with cases 7 and 10.
    */
   public static void setDefaults(Event event, DefaultsDeclBuilder builder) {
      event.value = builder.build();
      event.valueCase = 2;
   }

   public static void setToken(Event event, Token token) {
      Objects.requireNonNull(token);
      event.value = token;
      event.valueCase = 5;
   }

   public static void setLabel(Event event, Label3 label) {
      Objects.requireNonNull(label);
      event.value = label;
      event.valueCase = 6;
   }

   public static void setConfigEntry(Event event, ConfigEntryBuilder builder) {
      event.value = builder.build();
      event.valueCase = 7;
   }

   public static void setFlagMessage(Event event, FlagMessage flagMessage) {
      Objects.requireNonNull(flagMessage);
      event.value = flagMessage;
      event.valueCase = 9;
   }

   public static void setNamedValue(Event event, NamedValueBuilder builder) {
      event.value = builder.build();
      event.valueCase = 10;
   }

   /**
    * False for every other case and for no payload.
    */
   public final boolean hasToken() {
      return this.valueCase == 5;
   }

   /**
    * When valueCase is not 1, the PageDecl default instance is returned instead of a payload of
    * another type.
    */
   public final PageDecl getPageDecl() {
      return this.valueCase == 1 ? (PageDecl)this.value : PageDecl.getDefaultInstance();
   }

   public final Token getToken() {
      return this.valueCase == 5 ? (Token)this.value : Token.getDefaultInstance();
   }

   static {
      // Runs after DEFAULT_INSTANCE is assigned, since static initializers follow textual order.
      DEFAULT_INSTANCE.makeImmutable();
   }
}
