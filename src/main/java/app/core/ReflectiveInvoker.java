package app.core;

/**
 * Makes an instance of a class without calling its constructors (MethodAllocator, or
 * UnsupportedAllocator where no way is available).
 */
public abstract class ReflectiveInvoker {
    public abstract <T> T invoke(Class<T> rawType) throws Exception;
}
