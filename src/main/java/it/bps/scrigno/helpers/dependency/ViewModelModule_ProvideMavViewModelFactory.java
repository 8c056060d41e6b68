/*
 * Supplies MavViewModel values. get() resolves a MavManager, a DispositiveManager, the UserSession
 * and an UtenteManager from their providers and passes them through the static provideMavViewModel
 * to the stored ViewModelModule. The module's return value is checked so that null never reaches
 * the caller. Callers that already hold the four values can use the static method directly.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.data.UserSession;
import app.di.ViewModelModule;
import it.bps.scrigno.features.mav.MavViewModel;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.mav.MavManager;
import it.bps.scrigno.services.utente.UtenteManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewModelModule_ProvideMavViewModelFactory implements Factory<MavViewModel> {
  private final ViewModelModule module;

  /**
   * Provides the MavManager, the first argument handed to the module.
   */
  private final Provider<MavManager> mavManagerProvider;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<UtenteManager> utenteManagerProvider;

  /**
   * Keeps the references as given. Nothing is resolved until get().
   */
  public ViewModelModule_ProvideMavViewModelFactory(ViewModelModule module,
      Provider<MavManager> mavManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> userSessionProvider, Provider<UtenteManager> utenteManagerProvider) {
    this.module = module;
    this.mavManagerProvider = mavManagerProvider;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.utenteManagerProvider = utenteManagerProvider;
  }

  @Override
  public MavViewModel get() {
    // Resolves the four providers in order on every call. A failure in one leaves the later ones
    // and the module uncalled.
    return provideMavViewModel(module, mavManagerProvider.get(), dispositiveManagerProvider.get(), userSessionProvider.get(), utenteManagerProvider.get());
  }

  public static ViewModelModule_ProvideMavViewModelFactory create(ViewModelModule module,
      Provider<MavManager> mavManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> userSessionProvider, Provider<UtenteManager> utenteManagerProvider) {
    return new ViewModelModule_ProvideMavViewModelFactory(module, mavManagerProvider, dispositiveManagerProvider, userSessionProvider, utenteManagerProvider);
  }

  public static MavViewModel provideMavViewModel(ViewModelModule instance,
      MavManager mavManager, DispositiveManager dispositiveManager, UserSession userSession,
      UtenteManager utenteManager) {
    // Any null from the module is replaced by a NullPointerException with this message.
    return Objects.requireNonNull(instance.provideMavViewModel(mavManager, dispositiveManager, userSession, utenteManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
