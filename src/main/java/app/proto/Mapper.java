package app.proto;

/**
 * Function applied to each element of a BreakStream (map, sorted).
 */
public interface Mapper<T, R> {
    R apply(T input);
}
