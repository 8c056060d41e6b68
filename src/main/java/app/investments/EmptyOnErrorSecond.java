package app.investments;

import rx.Observable;
import rx.functions.Func1;

public final class EmptyOnErrorSecond implements Func1 {
  public static final EmptyOnErrorSecond instance = new EmptyOnErrorSecond();

  /**
   * Ignores the throwable, so the error ends the stream silently as empty.
   */
  @Override public final Object call(Object throwable) {
    return Observable.empty();
  }
}
