/*
 * Builds ElencoDisposizioniViewModel for Dagger from two providers, taking a value from each
 * provider on every get call and passing both to the constructor through newInstance.
 */
package it.bps.scrigno.features.controllare.elencodisposizioni;

import dagger.internal.Factory;

import it.bps.scrigno.services.dispositive.DispositiveManager;

import javax.inject.Provider;

import app.data.UserSession;

public final class ElencoDisposizioniViewModel_Factory implements Factory<ElencoDisposizioniViewModel> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  public ElencoDisposizioniViewModel_Factory(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> dataManagerProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ElencoDisposizioniViewModel get() {
    return newInstance(dispositiveManagerProvider.get(), dataManagerProvider.get());
  }

  /**
   * Wraps the given providers without reading them; values are taken only when get is called.
   */
  public static ElencoDisposizioniViewModel_Factory create(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> dataManagerProvider) {
    return new ElencoDisposizioniViewModel_Factory(dispositiveManagerProvider, dataManagerProvider);
  }

  /**
   * Creates the view model directly from dependencies already in hand, skipping the providers.
   */
  public static ElencoDisposizioniViewModel newInstance(
      DispositiveManager dispositiveManager, UserSession dataManager) {
    return new ElencoDisposizioniViewModel(dispositiveManager, dataManager);
  }
}
