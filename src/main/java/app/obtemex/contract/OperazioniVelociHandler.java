/*
 * Checks whether quick operations are enabled and forwards feedback for a disposition.
 */
package app.obtemex.contract;

import it.bps.scrigno.entities.Disposizione;

public interface OperazioniVelociHandler {

  boolean isOperazioneVeloceEnabled();

  void addFeedback(Disposizione disposizione);
}
