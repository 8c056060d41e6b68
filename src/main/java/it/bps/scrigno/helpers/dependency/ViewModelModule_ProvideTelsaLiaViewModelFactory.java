/*
 * Supplies TelsaLiaViewModel by passing a TelsaLiaManager, a DispositiveManager, the UserSession
 * and an UtenteManager to the module's provideTelsaLiaViewModel. The module and the four providers
 * are fixed at construction, and dependencies are resolved only when get() is called, once per
 * call. The result goes through the static method's null check before it is returned.
 * DispositiveManager, UserSession and UtenteManager are the same types the Pagare factory takes,
 * so both factories draw on providers of those three types.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.telsalia.TelsaLiaViewModel;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.telsalia.TelsaLiaManager;
import it.bps.scrigno.services.utente.UtenteManager;

import java.util.Objects;

import javax.inject.Provider;

import app.data.UserSession;
import app.di.ViewModelModule;

/**
 * Factory for TelsaLiaViewModel. Its four dependencies come in a different order from
 * PagareViewModel's, with DispositiveManager second and UserSession third.
 */
public final class ViewModelModule_ProvideTelsaLiaViewModelFactory implements Factory<TelsaLiaViewModel> {
  private final ViewModelModule module;

  private final Provider<TelsaLiaManager> telsaLiaManagerProvider;

  /**
   * Unlike the other three dependencies, this one is shared by type with the Pagare factory but
   * sits in a different position in the argument list.
   */
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<UtenteManager> utenteManagerProvider;

  public ViewModelModule_ProvideTelsaLiaViewModelFactory(ViewModelModule module,
      Provider<TelsaLiaManager> telsaLiaManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<UtenteManager> utenteManagerProvider) {
    this.module = module;
    this.telsaLiaManagerProvider = telsaLiaManagerProvider;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.utenteManagerProvider = utenteManagerProvider;
  }

  @Override
  public TelsaLiaViewModel get() {
    // Java evaluates these arguments left to right, so the DispositiveManager is resolved before
    // the UserSession, and a failure in an earlier provider means the later ones are never asked.
    return provideTelsaLiaViewModel(module, telsaLiaManagerProvider.get(), dispositiveManagerProvider.get(), userSessionProvider.get(), utenteManagerProvider.get());
  }

  public static ViewModelModule_ProvideTelsaLiaViewModelFactory create(
      ViewModelModule module,
      Provider<TelsaLiaManager> telsaLiaManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<UtenteManager> utenteManagerProvider) {
    // No argument is checked here; a null provider only surfaces as a NullPointerException when
    // get() runs.
    return new ViewModelModule_ProvideTelsaLiaViewModelFactory(module, telsaLiaManagerProvider, dispositiveManagerProvider, userSessionProvider, utenteManagerProvider);
  }

  public static TelsaLiaViewModel provideTelsaLiaViewModel(
      ViewModelModule instance, TelsaLiaManager telsaLiaManager,
      DispositiveManager dispositiveManager, UserSession userSession, UtenteManager utenteManager) {
    // The module must return a TelsaLiaViewModel; a null return throws NullPointerException with
    // the fixed message rather than reaching the caller.
    return Objects.requireNonNull(instance.provideTelsaLiaViewModel(telsaLiaManager, dispositiveManager, userSession, utenteManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
