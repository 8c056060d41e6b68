package it.bps.scrigno.entities.jalvelix;

/**
 * Two values carried together (for example a fund type with the selected account, or a filter
 * target with its time span).
 */
public class Pair<T, V> {

    private final T t;
    private final V v;

    public Pair(T t, V v) {
        this.t = t;
        this.v = v;
    }

    public T getT() {
        return t;
    }

    public V getV() {
        return v;
    }
}
