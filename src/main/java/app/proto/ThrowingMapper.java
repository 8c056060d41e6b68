package app.proto;

/**
 * Function that may throw E; CallGuard.runGuarded runs one under its guard.
 */
public interface ThrowingMapper<I, R, E extends Throwable> {
    R apply(I input) throws E;
}
