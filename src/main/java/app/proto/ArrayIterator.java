/*
 * Iterates over the given array in index order, keeping the caller's array itself rather than a
 * copy.
 */
package app.proto;

public final class ArrayIterator extends AbstractIterator {
    private Object[] items;
    private int position;

    public ArrayIterator(Object[] objects) {
        super();
        this.position = 0;
        this.items = objects;
    }

    @Override
    public final Object next() {
        Object[] array = this.items;
        int current = this.position;
        this.position = current + 1;
        // Past the end this array access throws ArrayIndexOutOfBoundsException, so callers check
        // hasNext first.
        return array[current];
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.items.length;
    }
}
