/*
 * Creates a ProfiloStrongAuthenticationViewModel by taking a ProfiloManager and a
 * DispositiveManager from their providers and passing them, with the stored module, to the static
 * profiloStrongAuthenticationViewModel. That static method is the single place that calls the
 * module, and it refuses a null result. No instance is kept between calls.
 */
package it.bps.scrigno.helpers.dependency;

import app.di.ViewModelModule;

import dagger.internal.Factory;

import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationViewModel;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.profilo.ProfiloManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewModelModule_ProfiloStrongAuthenticationViewModelFactory implements Factory<ProfiloStrongAuthenticationViewModel> {
  private final ViewModelModule module;

  private final Provider<ProfiloManager> profiloManagerProvider;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  public ViewModelModule_ProfiloStrongAuthenticationViewModelFactory(ViewModelModule module,
      Provider<ProfiloManager> profiloManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider) {
    this.module = module;
    this.profiloManagerProvider = profiloManagerProvider;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
  }

  @Override
  public ProfiloStrongAuthenticationViewModel get() {
    // The ProfiloManager provider is asked before the DispositiveManager one, since Java evaluates
    // arguments left to right.
    return profiloStrongAuthenticationViewModel(module, profiloManagerProvider.get(), dispositiveManagerProvider.get());
  }

  public static ViewModelModule_ProfiloStrongAuthenticationViewModelFactory create(
      ViewModelModule module, Provider<ProfiloManager> profiloManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider) {
    // Same as calling the constructor; nothing is validated or resolved at this point.
    return new ViewModelModule_ProfiloStrongAuthenticationViewModelFactory(module, profiloManagerProvider, dispositiveManagerProvider);
  }

  public static ProfiloStrongAuthenticationViewModel profiloStrongAuthenticationViewModel(
      ViewModelModule instance, ProfiloManager profiloManager,
      DispositiveManager dispositiveManager) {
    // Throws NullPointerException with the given message if the module returns null.
    return Objects.requireNonNull(instance.profiloStrongAuthenticationViewModel(profiloManager, dispositiveManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
