/*
 * Error fallback that ignores the throwable and returns Observable.empty(), so a stream using it
 * with onErrorResumeNext completes without emitting rather than failing.
 */
package app.investments;

import it.bps.scrigno.entities.jalvelix.ContoCorrenteGestionePatrimoniale;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class EmptyOnErrorFirst implements Func1<Throwable, Observable<List<ContoCorrenteGestionePatrimoniale>>> {
  public static final EmptyOnErrorFirst instance = new EmptyOnErrorFirst();

  @Override public final Observable<List<ContoCorrenteGestionePatrimoniale>> call(Throwable throwable) {
    return Observable.empty();
  }
}
