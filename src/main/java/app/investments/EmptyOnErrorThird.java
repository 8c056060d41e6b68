package app.investments;

import rx.Observable;
import rx.functions.Func1;

public final class EmptyOnErrorThird implements Func1 {
  public static final EmptyOnErrorThird instance = new EmptyOnErrorThird();

  @Override public final Object call(Object throwable) {
    return Observable.empty();
  }
}
