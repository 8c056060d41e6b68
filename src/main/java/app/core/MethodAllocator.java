package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodAllocator extends ReflectiveInvoker {

  public Method method;

  public MethodAllocator(Method m) {
    this.method = m;
  }

  @Override public final <T> T invoke(Class<T> rawType)
      throws IllegalAccessException, InvocationTargetException {
    // The stored method must be static and accept a Class plus Object.class.
    return (T) method.invoke(null, rawType, Object.class);
  }
}
