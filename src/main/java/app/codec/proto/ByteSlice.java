/*
 * Byte string view over a window of a shared backing array: every read adds offset to the caller's
 * index, so index 0 maps to bytes[offset]. Only byteAt range-checks against length; internalByteAt
 * and copyTo rely on the array's own bounds.
 */
package app.codec.proto;

import com.google.android.gms.internal.places.zzw;

import app.obtemex.presenter.SpanUtils;

public final class ByteSlice extends ByteString {

   public final int offset;

   public final int length;

   // copies from srcOffset within this slice into target at targetOffset
   @Override
   public final void copyTo(byte[] target, int srcOffset, int targetOffset, int length) {
      System.arraycopy(this.bytes, this.offset + srcOffset, target, targetOffset, length);
   }

   @Override
   public final int getOffset() {
      return this.offset;
   }

   @Override
   public final int size() {
      return this.length;
   }

   @Override
   public final byte internalByteAt(int index) {
      return this.bytes[this.offset + index];
   }

   @Override
   public final byte byteAt(int index) {
      int length = this.length;
      // Single test for 0 <= index < length: with length 4, index 4 gives 4 | -1, which is
      // negative, and falls through to the upper-bound error.
      if ((index | length - (index + 1)) >= 0) {
         return this.bytes[this.offset + index];
      } else if (index < 0) {
         throw new ArrayIndexOutOfBoundsException(SpanUtils.format(22, "Index < 0: ", index));
      } else {
         throw new ArrayIndexOutOfBoundsException(SpanUtils.format(40, "Index > length: ", index, ", ", length));
      }
   }

   public ByteSlice(byte[] bytes, int offset, int length) {
      super(bytes);
      // Runs before the fields are assigned, with the window's start, its end and the backing
      // array's length.
      zzw.zzc(offset, offset + length, bytes.length);
      this.offset = offset;
      this.length = length;
   }
}
