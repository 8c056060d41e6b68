/*
 * Lets callers save a transfer as a quick operation and check whether transfers are enabled.
 */
package app.obtemex.contract;

import it.bps.scrigno.entities.Disposizione;

import rx.Observable;

public interface BonificoOperations {
  Observable<Boolean> addBonificoOperazioneVeloce(Disposizione disposizione);

  boolean isBonificoEnabled();
}
