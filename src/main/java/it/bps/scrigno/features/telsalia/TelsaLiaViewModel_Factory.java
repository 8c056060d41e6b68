/*
 * Dagger factory that builds TelsaLiaViewModel from four providers: the telsalia and dispositive
 * managers, the user session and the user manager. create wraps the providers, and get reads them
 * in constructor order and passes them to the static newInstance, which calls the injected
 * constructor.
 */
package it.bps.scrigno.features.telsalia;

import dagger.internal.Factory;

import app.data.UserSession;

import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.telsalia.TelsaLiaManager;
import it.bps.scrigno.services.utente.UtenteManager;

import javax.inject.Provider;

/**
 * Dagger factory for TelsaLiaViewModel. It caches nothing: every get() reads each
 * provider again and builds a new view model.
 */
public final class TelsaLiaViewModel_Factory implements Factory<TelsaLiaViewModel> {
  private final Provider<TelsaLiaManager> telsaLiaManagerProvider;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  private final Provider<UtenteManager> utenteManagerProvider;

  public TelsaLiaViewModel_Factory(
      Provider<TelsaLiaManager> telsaLiaManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<UtenteManager> utenteManagerProvider) {
    this.telsaLiaManagerProvider = telsaLiaManagerProvider;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.utenteManagerProvider = utenteManagerProvider;
  }

  @Override
  public TelsaLiaViewModel get() {
    // Providers are read in the same order as the constructor parameters.
    return newInstance(telsaLiaManagerProvider.get(), dispositiveManagerProvider.get(), dataManagerProvider.get(), utenteManagerProvider.get());
  }

  /**
   * Static entry point that wraps the four providers in a new factory.
   */
  public static TelsaLiaViewModel_Factory create(
      Provider<TelsaLiaManager> telsaLiaManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<UtenteManager> utenteManagerProvider) {
    return new TelsaLiaViewModel_Factory(telsaLiaManagerProvider, dispositiveManagerProvider, dataManagerProvider, utenteManagerProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, bypassing the providers.
   */
  public static TelsaLiaViewModel newInstance(
      TelsaLiaManager telsaLiaManager, DispositiveManager dispositiveManager,
      UserSession dataManager, UtenteManager utenteManager) {
    return new TelsaLiaViewModel(telsaLiaManager, dispositiveManager, dataManager, utenteManager);
  }
}
