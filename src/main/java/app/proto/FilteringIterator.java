/*
 * Iterates a BreakStream's iterator and yields only the elements for which predicate.test is true.
 * The next match is looked up in hasNext and cached until next hands it out.
 */
package app.proto;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator {
   private BreakStream source;
   private Predicate predicate;
   private Object nextElement;
   private boolean computed;
   private boolean hasNextElement;

   public FilteringIterator(BreakStream source, Predicate predicate) {
      this.source = source;
      this.predicate = predicate;
   }

   @Override
   public final boolean hasNext() {
      // computed guards the lookahead, so repeated hasNext calls consume no more source elements;
      // the loop stops at the first accepted element or at the end of the source.
      if (!this.computed) {
         while(true) {
            if (this.source.iterator.hasNext()) {
               this.nextElement = this.source.iterator.next();
               // skip elements the predicate rejects
               if (!this.predicate.test(this.nextElement)) {
                  continue;
               }

               this.hasNextElement = true;
            } else {
               this.hasNextElement = false;
            }

            this.computed = true;
            break;
         }
      }

      return this.hasNextElement;
   }

   @Override
   public final Object next() {
      if (!this.computed) {
         this.hasNextElement = this.hasNext();
      }

      if (this.hasNextElement) {
         // Clearing computed makes the following hasNext fetch a new element instead of returning
         // this one again.
         this.computed = false;
         return this.nextElement;
      } else {
         throw new NoSuchElementException();
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("remove not supported");
   }
}
