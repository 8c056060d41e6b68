/*
 * Error fallback that discards the throwable and returns Observable.empty(), so a stream using it
 * with onErrorResumeNext just completes with no items.
 */
package app.investments;

import it.bps.scrigno.entities.jalvelix.ContoCorrenteDepositoTitoli;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class EmptyOnErrorSecond implements Func1<Throwable, Observable<List<ContoCorrenteDepositoTitoli>>> {
  public static final EmptyOnErrorSecond instance = new EmptyOnErrorSecond();

  @Override public final Observable<List<ContoCorrenteDepositoTitoli>> call(Throwable throwable) {
    return Observable.empty();
  }
}
