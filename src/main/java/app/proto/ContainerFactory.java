package app.proto;

/**
 * Makes a value on each call (a collector's empty container, a digest).
 */
public interface ContainerFactory<T> {
    T create();
}
