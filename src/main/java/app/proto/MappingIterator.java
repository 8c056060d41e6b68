/*
 * Passes each element of a BreakStream's iterator through mapper.apply as it is taken; hasNext
 * defers to the source.
 */
package app.proto;

public final class MappingIterator extends AbstractIterator {
   private BreakStream source;
   private Mapper mapper;

   public MappingIterator(BreakStream source, Mapper mapper) {
      this.source = source;
      this.mapper = mapper;
   }

   @Override
   public final Object nextValue() {
      return this.mapper.apply(this.source.iterator.next());
   }

   @Override
   public final boolean hasNext() {
      return this.source.iterator.hasNext();
   }
}
