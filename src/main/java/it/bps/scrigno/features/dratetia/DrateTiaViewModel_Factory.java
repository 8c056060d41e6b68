/*
 * Builds a DrateTiaViewModel for Dagger by calling get() on its four providers and passing the
 * results to the injected constructor. Each call to get() makes a new view model, while the
 * provider scopes decide whether the managers and session inside it are shared. create and
 * newInstance are static entry points, the second for callers that already hold the dependencies.
 */
package it.bps.scrigno.features.dratetia;

import dagger.internal.Factory;

import app.data.UserSession;

import it.bps.scrigno.services.dratetia.DrateTiaManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.utente.UtenteManager;

import javax.inject.Provider;

/**
 * Builds DrateTiaViewModel from its four providers.
 */
public final class DrateTiaViewModel_Factory implements Factory<DrateTiaViewModel> {
  private final Provider<DrateTiaManager> drateTiaManagerProvider;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  private final Provider<UtenteManager> utenteManagerProvider;

  public DrateTiaViewModel_Factory(Provider<DrateTiaManager> drateTiaManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> dataManagerProvider, Provider<UtenteManager> utenteManagerProvider) {
    this.drateTiaManagerProvider = drateTiaManagerProvider;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.utenteManagerProvider = utenteManagerProvider;
  }

  /**
   * A new view model on every call. The argument order must match DrateTiaViewModel's constructor:
   * manager, dispositive manager, session, user manager.
   */
  @Override
  public DrateTiaViewModel get() {
    return newInstance(drateTiaManagerProvider.get(), dispositiveManagerProvider.get(), dataManagerProvider.get(), utenteManagerProvider.get());
  }

  public static DrateTiaViewModel_Factory create(Provider<DrateTiaManager> drateTiaManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> dataManagerProvider, Provider<UtenteManager> utenteManagerProvider) {
    return new DrateTiaViewModel_Factory(drateTiaManagerProvider, dispositiveManagerProvider, dataManagerProvider, utenteManagerProvider);
  }

  /**
   * Skips the providers and builds the view model straight from the given instances.
   */
  public static DrateTiaViewModel newInstance(DrateTiaManager drateTiaManager,
      DispositiveManager dispositiveManager, UserSession dataManager, UtenteManager utenteManager) {
    return new DrateTiaViewModel(drateTiaManager, dispositiveManager, dataManager, utenteManager);
  }
}
