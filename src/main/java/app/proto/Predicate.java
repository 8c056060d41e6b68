package app.proto;

/**
 * Condition an element of a BreakStream must meet (filter, filterNot, match).
 */
public interface Predicate<T> {
    boolean test(T input);
}
