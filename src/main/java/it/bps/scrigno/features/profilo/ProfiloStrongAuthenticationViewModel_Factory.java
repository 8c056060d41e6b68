/*
 * Builds `ProfiloStrongAuthenticationViewModel` instances for dependency injection. Each `get()`
 * asks both providers for their current dependency and passes them to the view model constructor.
 * This factory keeps no instance between calls, so any sharing of view models or managers depends
 * on what the providers return.
 */
package it.bps.scrigno.features.profilo;

import dagger.internal.Factory;

import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.profilo.ProfiloManager;

import javax.inject.Provider;

public final class ProfiloStrongAuthenticationViewModel_Factory implements Factory<ProfiloStrongAuthenticationViewModel> {
  private final Provider<ProfiloManager> profiloManagerProvider;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  public ProfiloStrongAuthenticationViewModel_Factory(
      Provider<ProfiloManager> profiloManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider) {
    this.profiloManagerProvider = profiloManagerProvider;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
  }

  /**
   * A new view model is built on every call. It is wired to whatever the two providers return at
   * that moment.
   */
  @Override
  public ProfiloStrongAuthenticationViewModel get() {
    return newInstance(profiloManagerProvider.get(), dispositiveManagerProvider.get());
  }

  public static ProfiloStrongAuthenticationViewModel_Factory create(
      Provider<ProfiloManager> profiloManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider) {
    return new ProfiloStrongAuthenticationViewModel_Factory(profiloManagerProvider, dispositiveManagerProvider);
  }

  /**
   * Lets a caller build the view model from dependencies it already has, without going through
   * providers.
   */
  public static ProfiloStrongAuthenticationViewModel newInstance(ProfiloManager profiloManager,
      DispositiveManager dispositiveManager) {
    return new ProfiloStrongAuthenticationViewModel(profiloManager, dispositiveManager);
  }
}
