/*
 * Error fallback that drops the throwable and returns Observable.empty(), so a stream using it
 * with onErrorResumeNext completes emitting nothing instead of an error.
 */
package app.investments;

import it.bps.scrigno.entities.jalvelix.contodeposito.ContoCorrenteContiDeposito;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class EmptyOnErrorThird implements Func1<Throwable, Observable<List<ContoCorrenteContiDeposito>>> {
  public static final EmptyOnErrorThird instance = new EmptyOnErrorThird();

  @Override public final Observable<List<ContoCorrenteContiDeposito>> call(Throwable throwable) {
    return Observable.empty();
  }
}
