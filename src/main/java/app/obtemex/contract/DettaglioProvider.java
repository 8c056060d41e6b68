/*
 * Single-method contract that turns a disposition into an observable stream of detail content for
 * the detail screen.
 */
package app.obtemex.contract;

import app.obtemex.presenter.DettaglioContent;
import it.bps.scrigno.entities.Disposizione;

import rx.Observable;

@FunctionalInterface
public interface DettaglioProvider {
  Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione);
}
