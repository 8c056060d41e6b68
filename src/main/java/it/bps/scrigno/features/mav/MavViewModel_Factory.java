/*
 * Dagger factory for MavViewModel that stores four providers. On every get() it resolves each
 * provider once and passes the results to newInstance in constructor order, so each call builds a
 * new view model. newInstance is static so a component can construct the view model from
 * dependencies it has already resolved.
 */
package it.bps.scrigno.features.mav;

import dagger.internal.Factory;

import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.mav.MavManager;
import it.bps.scrigno.services.utente.UtenteManager;

import javax.inject.Provider;

import app.data.UserSession;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MavViewModel_Factory implements Factory<MavViewModel> {
  private final Provider<MavManager> mavManagerProvider;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  private final Provider<UtenteManager> utenteManagerProvider;

  public MavViewModel_Factory(Provider<MavManager> mavManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<UtenteManager> utenteManagerProvider) {
    this.mavManagerProvider = mavManagerProvider;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.utenteManagerProvider = utenteManagerProvider;
  }

  @Override
  public MavViewModel get() {
    // Arguments must follow the MavViewModel constructor order: mavManager, dispositiveManager,
    // dataManager, utenteManager.
    return newInstance(mavManagerProvider.get(), dispositiveManagerProvider.get(), dataManagerProvider.get(), utenteManagerProvider.get());
  }

  public static MavViewModel_Factory create(Provider<MavManager> mavManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<UtenteManager> utenteManagerProvider) {
    return new MavViewModel_Factory(mavManagerProvider, dispositiveManagerProvider, dataManagerProvider, utenteManagerProvider);
  }

  // A plain constructor call with no caching; every invocation returns a distinct object.
  public static MavViewModel newInstance(MavManager mavManager,
      DispositiveManager dispositiveManager, UserSession dataManager,
      UtenteManager utenteManager) {
    return new MavViewModel(mavManager, dispositiveManager, dataManager, utenteManager);
  }
}
