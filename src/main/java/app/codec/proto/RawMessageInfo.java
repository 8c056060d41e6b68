/*
 * Holds a message's default instance, its info string and its object table, and decodes a flags
 * integer from the info string's leading chars; isProto2 reads flag bit 2 and getSyntax reads flag
 * bit 1.
 */
package app.codec.proto;

import com.google.android.gms.internal.places.zzbc;

public final class RawMessageInfo implements MessageInfo {
   public final MessageLite defaultInstance;
   public final String info;
   public final Object[] objects;
   public final int flags;

   public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
      this.defaultInstance = defaultInstance;
      this.info = info;
      this.objects = objects;
      // info must be non-empty, since charAt(0) is read unconditionally; a first char below D800
      // is the whole flags value.
      int first = info.charAt(0);
      if (first < '\ud800') {
         this.flags = first;
      } else {
         // chars >= 0xD800 carry 13 more bits each until a smaller char ends the value
         int result = first & '\u1fff';
         int shift = 13;

         int next;
         int index;
         for(index = 1; (next = info.charAt(index++)) >= '\ud800'; shift += 13) {
            result |= (next & 8191) << shift;
         }

         // The terminating char supplies the top bits: chars E005 then 0001 give 0x0005 | 1 << 13
         // = 0x2005.
         this.flags = result | next << shift;
      }

   }

   @Override
   public final boolean isProto2() {
      return (this.flags & 2) == 2;
   }

   @Override
   public final MessageLite getDefaultInstance() {
      return this.defaultInstance;
   }

   @Override
   public final int getSyntax() {
      return (this.flags & 1) == 1 ? zzbc.zze.zzit : zzbc.zze.zziu;
   }

}
