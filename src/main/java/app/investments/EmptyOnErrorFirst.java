package app.investments;

import rx.Observable;
import rx.functions.Func1;

public final class EmptyOnErrorFirst implements Func1 {
  public static final EmptyOnErrorFirst instance = new EmptyOnErrorFirst();

  /**
   * Swallows any error: the stream completes with no items instead of failing.
   */
  @Override public final Object call(Object throwable) {
    return Observable.empty();
  }
}
