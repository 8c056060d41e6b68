package app.proto;

/**
 * Function of two arguments (a reducer such as CommaJoiner).
 */
public interface BinaryMapper<A, B, R> {
    R apply(A first, B second);
}
