/*
 * Creates an ElencoDisposizioniViewModel from a DispositiveManager and the UserSession. get()
 * fetches both from their providers, manager first, and forwards them with the module to the
 * static proxy, which calls ViewModelModule.elencoDisposizioniViewModel and fails with a
 * NullPointerException if that returns null. Both create and the proxy are static, so code holding
 * only a module and providers can reach either the factory or a view model directly.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.controllare.elencodisposizioni.ElencoDisposizioniViewModel;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

import app.data.UserSession;
import app.di.ViewModelModule;

public final class ViewModelModule_ElencoDisposizioniViewModelFactory implements Factory<ElencoDisposizioniViewModel> {
  private final ViewModelModule module;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  public ViewModelModule_ElencoDisposizioniViewModelFactory(ViewModelModule module,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> userSessionProvider) {
    this.module = module;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public ElencoDisposizioniViewModel get() {
    // Arguments are evaluated left to right: if the DispositiveManager provider throws, the
    // session provider is never asked and no view model is built.
    return elencoDisposizioniViewModel(module,
        dispositiveManagerProvider.get(), userSessionProvider.get());
  }

  public static ViewModelModule_ElencoDisposizioniViewModelFactory create(ViewModelModule module,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> userSessionProvider) {
    return new ViewModelModule_ElencoDisposizioniViewModelFactory(module, dispositiveManagerProvider, userSessionProvider);
  }

  /**
   * Proxies {@link ViewModelModule#elencoDisposizioniViewModel(DispositiveManager, UserSession)}.
   */
  public static ElencoDisposizioniViewModel elencoDisposizioniViewModel(ViewModelModule instance,
      DispositiveManager dispositiveManager, UserSession userSession) {
    return Objects.requireNonNull(
        instance.elencoDisposizioniViewModel(dispositiveManager, userSession),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
