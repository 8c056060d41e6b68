package app.errors;

import rx.functions.Action1;

/**
 * Single shared instance; a non-Throwable argument fails the cast with ClassCastException.
 */
public final class ThrowableLogger implements Action1 {
  public static final ThrowableLogger instance = new ThrowableLogger();

  @Override public final void call(Object throwable) {
    // The message is built but not written anywhere.
    String message = "call() called with: throwable = [" + (Throwable) throwable + "]";
  }
}
