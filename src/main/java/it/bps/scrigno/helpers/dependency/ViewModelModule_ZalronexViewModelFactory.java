/*
 * Makes a ZalronexViewModel available to the graph, built by ViewModelModule.zalronexViewModel
 * from a ZalronexAtmManager and the UserSession. The static proxy wraps that call in a null check,
 * and create mirrors the constructor, so either can be used without an existing factory.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.ricercarefiliali.ZalronexViewModel;
import it.bps.scrigno.services.ricercarefiliali.ZalronexAtmManager;

import java.util.Objects;

import javax.inject.Provider;

import app.data.UserSession;
import app.di.ViewModelModule;

/**
 * Each get() pulls the ZalronexAtmManager and the user session, then asks the module for a view
 * model; nothing is cached.
 */
public final class ViewModelModule_ZalronexViewModelFactory implements Factory<ZalronexViewModel> {
  private final ViewModelModule module;

  private final Provider<ZalronexAtmManager> zalronexAtmManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  public ViewModelModule_ZalronexViewModelFactory(ViewModelModule module,
      Provider<ZalronexAtmManager> zalronexAtmManagerProvider,
      Provider<UserSession> userSessionProvider) {
    this.module = module;
    this.zalronexAtmManagerProvider = zalronexAtmManagerProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public ZalronexViewModel get() {
    // The manager provider runs before the session provider because Java evaluates arguments left
    // to right; if it throws, the session is never fetched.
    return zalronexViewModel(module, zalronexAtmManagerProvider.get(), userSessionProvider.get());
  }

  public static ViewModelModule_ZalronexViewModelFactory create(ViewModelModule module,
      Provider<ZalronexAtmManager> zalronexAtmManagerProvider,
      Provider<UserSession> userSessionProvider) {
    return new ViewModelModule_ZalronexViewModelFactory(module, zalronexAtmManagerProvider, userSessionProvider);
  }

  /**
   * Proxies {@link ViewModelModule#zalronexViewModel(ZalronexAtmManager, UserSession)}.
   */
  public static ZalronexViewModel zalronexViewModel(ViewModelModule instance,
      ZalronexAtmManager zalronexAtmManager, UserSession userSession) {
    // A null from the module ends here as a NullPointerException with this message, keeping null
    // away from consumers.
    return Objects.requireNonNull(
        instance.zalronexViewModel(zalronexAtmManager, userSession),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
