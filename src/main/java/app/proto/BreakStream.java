/*
 * Wraps one iterator in a chainable pipeline: map, filter, filterNot and sorted each return a new
 * stream built on this one, while findFirst, collect, forEach and match pull elements from the
 * iterator directly. Terminal calls advance that iterator, so elements they consume are gone for
 * any later call on the same stream.
 */
package app.proto;

import java.util.Iterator;

public final class BreakStream<T> {
    /**
     * Every operation reads this one iterator; it is public, so outside reads also advance the
     * stream.
     */
    public final Iterator<? extends T> iterator;

    private BreakStream(Iterable<? extends T> iterable) {
        this(new LazyIterator<T>(iterable));
    }

    public BreakStream(Iterator<? extends T> iterator) {
        this.iterator = iterator;
    }

    public static <T> BreakStream<T> fromIterable(Iterable<? extends T> iterable) {
        CollectorImpl.requireNonNull(iterable);
        return new BreakStream<T>(iterable);
    }

    public static <T> BreakStream<T> fromIterator(Iterator<? extends T> iterator) {
        CollectorImpl.requireNonNull(iterator);
        return new BreakStream<T>(iterator);
    }

    public static <T> BreakStream<T> of(T ... values) {
        CollectorImpl.requireNonNull(values);
        return new BreakStream<T>(new ArrayIterator<T>(values));
    }

    public final <R> BreakStream<R> map(Mapper<? super T, ? extends R> mapper) {
        return new BreakStream<R>(new MappingIterator<T, R>(this, mapper));
    }

    public final BreakStream<T> filter(Predicate<? super T> predicate) {
        return new BreakStream<T>(new FilteringIterator<T>(this, predicate));
    }

    public final OptionalValue<T> findFirst() {
        // Takes at most one element and leaves the rest unread; an empty stream gives an empty
        // OptionalValue.
        if (this.iterator.hasNext()) {
            return OptionalValue.of(this.iterator.next());
        }
        return OptionalValue.empty();
    }

    public final <R, A> R collect(CollectorImpl<? super T, A, R> collector) {
        // The supplier makes one container and the accumulator folds each element into it in
        // order; an empty stream still returns the finished container.
        Object result = collector.getSupplier().get();
        while (this.iterator.hasNext()) {
            T next = this.iterator.next();
            collector.getAccumulator().accept((A)result, next);
        }
        // Without a finisher the accumulated container is returned as is
        return (R) (collector.getFinisher() != null ? collector.getFinisher() : new IdentityFunction()).apply(result);
    }

    public final void forEach(ValueConsumer<? super T> action) {
        while (this.iterator.hasNext()) {
            action.accept(this.iterator.next());
        }
    }

    /**
     * Mode 0 answers "any match" (first true test returns true, else false), mode 1 "all match"
     * (first false test returns false, else true), and any other mode "none match" (first true
     * test returns false, else true). With no elements, mode 0 gives false and the others true.
     */
    public boolean match(Predicate<? super T> predicate, int mode) {
        boolean defaultAnswer = mode == 0;
        boolean stopShortCircuit = mode == 1;
        while (this.iterator.hasNext()) {
            boolean testResult = predicate.test(this.iterator.next());
            if (testResult ^ stopShortCircuit) {
                return defaultAnswer && testResult;
            }
        }
        return !defaultAnswer;
    }

    public final <R extends Comparable<? super R>> BreakStream<T> sorted(Mapper<? super T, ? extends R> mapper) {
        SuperKeyedPair<T, R> comparator = new SuperKeyedPair<T, R>(this, mapper);
        return new BreakStream<T>(new SortingIterator<T>(this, comparator));
    }

    public final BreakStream<T> filterNot(Predicate<? super T> predicate) {
        return this.filter(new ReturnNegation<T>(predicate));
    }
}
