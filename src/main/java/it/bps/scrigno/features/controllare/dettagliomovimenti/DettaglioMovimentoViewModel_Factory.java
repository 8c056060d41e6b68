/*
 * Builds a new DettaglioMovimentoViewModel by taking one QuietanzaManager, ContabiliManager,
 * OperazioniVelociManager and UserSession from the four stored providers and passing them, in that
 * order, to the view-model constructor.
 */
package it.bps.scrigno.features.controllare.dettagliomovimenti;

import dagger.internal.Factory;

import it.bps.scrigno.services.contabili.ContabiliManager;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;
import it.bps.scrigno.services.quietanza.QuietanzaManager;

import javax.inject.Provider;

import app.data.UserSession;

public final class DettaglioMovimentoViewModel_Factory implements Factory<DettaglioMovimentoViewModel> {

  private final Provider<QuietanzaManager> quietanzaManagerProvider;

  private final Provider<ContabiliManager> contabiliManagerProvider;

  private final Provider<OperazioniVelociManager> operazioniVelociManagerProvider;

  /**
   * Holds the UserSession provider under the name dataManagerProvider; its value becomes the
   * fourth constructor argument.
   */
  private final Provider<UserSession> dataManagerProvider;

  public DettaglioMovimentoViewModel_Factory(
      Provider<QuietanzaManager> quietanzaManagerProvider,
      Provider<ContabiliManager> contabiliManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider,
      Provider<UserSession> dataManagerProvider) {
    this.quietanzaManagerProvider = quietanzaManagerProvider;
    this.contabiliManagerProvider = contabiliManagerProvider;
    this.operazioniVelociManagerProvider = operazioniVelociManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Static entry point with the same effect as the constructor, adding no logic of its own.
   */
  public static DettaglioMovimentoViewModel_Factory create(
      Provider<QuietanzaManager> quietanzaManagerProvider,
      Provider<ContabiliManager> contabiliManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider,
      Provider<UserSession> dataManagerProvider) {
    return new DettaglioMovimentoViewModel_Factory(quietanzaManagerProvider, contabiliManagerProvider, operazioniVelociManagerProvider, dataManagerProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, so callers can bypass the
   * providers; get() also goes through here, so both paths construct it the same way.
   */
  public static DettaglioMovimentoViewModel newInstance(QuietanzaManager quietanzaManager,
      ContabiliManager contabiliManager, OperazioniVelociManager operazioniVelociManager,
      UserSession userSession) {
    return new DettaglioMovimentoViewModel(quietanzaManager, contabiliManager, operazioniVelociManager, userSession);
  }

  @Override
  public DettaglioMovimentoViewModel get() {
    // Each call asks every provider again and always returns a new view model; whether the
    // managers are shared depends on each provider's own scoping.
    return newInstance(quietanzaManagerProvider.get(), contabiliManagerProvider.get(), operazioniVelociManagerProvider.get(), dataManagerProvider.get());
  }
}
