/*
 * Builds ProfiloISCViewModel instances for Dagger from five providers, one for each constructor
 * argument. Each get() call pulls a fresh value from every provider and constructs a new view
 * model, so instances are never shared through this factory. The static newInstance does the same
 * construction with values already in hand, and create only stores the providers.
 */
package it.bps.scrigno.features.profilo;

import dagger.internal.Factory;

import app.data.UserSession;
import app.profile.callbacks.AccountDataCallbacks;

import it.bps.scrigno.services.conto.ContoManager;
import it.bps.scrigno.services.impostazioni.ImpostazioniManager;
import it.bps.scrigno.services.utente.UtenteManager;

import javax.inject.Provider;

public final class ProfiloISCViewModel_Factory implements Factory<ProfiloISCViewModel> {
  /**
   * Supplies the callback target that the view model reports results to.
   */
  private final Provider<AccountDataCallbacks> profiloISCContractProvider;

  private final Provider<UserSession> dataManagerProvider;

  private final Provider<UtenteManager> utenteManagerProvider;

  private final Provider<ContoManager> contoManagerProvider;

  private final Provider<ImpostazioniManager> mImpostazioniManagerProvider;

  public ProfiloISCViewModel_Factory(Provider<AccountDataCallbacks> profiloISCContractProvider,
      Provider<UserSession> dataManagerProvider, Provider<UtenteManager> utenteManagerProvider,
      Provider<ContoManager> contoManagerProvider,
      Provider<ImpostazioniManager> mImpostazioniManagerProvider) {
    this.profiloISCContractProvider = profiloISCContractProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.utenteManagerProvider = utenteManagerProvider;
    this.contoManagerProvider = contoManagerProvider;
    this.mImpostazioniManagerProvider = mImpostazioniManagerProvider;
  }

  @Override
  public ProfiloISCViewModel get() {
    // Provider values are passed in the constructor's parameter order, so reordering either side
    // breaks the wiring.
    return newInstance(profiloISCContractProvider.get(), dataManagerProvider.get(),
        utenteManagerProvider.get(), contoManagerProvider.get(), mImpostazioniManagerProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get() is called.
   */
  public static ProfiloISCViewModel_Factory create(
      Provider<AccountDataCallbacks> profiloISCContractProvider,
      Provider<UserSession> dataManagerProvider, Provider<UtenteManager> utenteManagerProvider,
      Provider<ContoManager> contoManagerProvider,
      Provider<ImpostazioniManager> mImpostazioniManagerProvider) {
    return new ProfiloISCViewModel_Factory(
      profiloISCContractProvider, dataManagerProvider, utenteManagerProvider, contoManagerProvider, mImpostazioniManagerProvider);
  }

  /**
   * Builds a view model from ready values, without going through any provider.
   */
  public static ProfiloISCViewModel newInstance(AccountDataCallbacks accountDataCallbacks,
      UserSession dataManager, UtenteManager utenteManager, ContoManager contoManager,
      ImpostazioniManager impostazioniManager) {
    return new ProfiloISCViewModel(
      accountDataCallbacks, dataManager, utenteManager, contoManager, impostazioniManager);
  }
}
