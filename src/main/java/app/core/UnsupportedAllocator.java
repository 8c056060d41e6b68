package app.core;

public final class UnsupportedAllocator extends ReflectiveInvoker {
  @Override public final <T> T invoke(Class<T> rawType) {
    // Always throws UnsupportedOperationException naming the requested type.
    throw new UnsupportedOperationException("Cannot allocate " + rawType);
  }
}
