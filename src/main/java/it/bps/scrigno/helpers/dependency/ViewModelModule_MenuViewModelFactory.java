/*
 * Builds a MenuViewModel from four dependencies: get() pulls a LogoutManager, UserSession,
 * UtenteManager and UserPreferences from their providers and hands them, with the stored
 * ViewModelModule, to the static menuViewModel, which calls the module and rejects a null result.
 * The constructor and create() only store references, so no provider is touched until get() runs.
 * Nothing is cached, so each get() asks every provider and the module again.
 */
package it.bps.scrigno.helpers.dependency;

import app.data.UserPreferences;
import app.data.UserSession;
import app.di.ViewModelModule;

import dagger.internal.Factory;

import it.bps.scrigno.features.menu.MenuViewModel;
import it.bps.scrigno.services.logout.LogoutManager;
import it.bps.scrigno.services.utente.UtenteManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewModelModule_MenuViewModelFactory implements Factory<MenuViewModel> {
  private final ViewModelModule module;

  private final Provider<LogoutManager> logoutManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<UtenteManager> utenteManagerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public ViewModelModule_MenuViewModelFactory(ViewModelModule module,
      Provider<LogoutManager> logoutManagerProvider, Provider<UserSession> userSessionProvider,
      Provider<UtenteManager> utenteManagerProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.logoutManagerProvider = logoutManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.utenteManagerProvider = utenteManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public MenuViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in this order; if
    // one throws, the later ones and the module are never reached.
    return menuViewModel(module, logoutManagerProvider.get(), userSessionProvider.get(), utenteManagerProvider.get(), userPreferencesProvider.get());
  }

  public static ViewModelModule_MenuViewModelFactory create(ViewModelModule module,
      Provider<LogoutManager> logoutManagerProvider, Provider<UserSession> userSessionProvider,
      Provider<UtenteManager> utenteManagerProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new ViewModelModule_MenuViewModelFactory(module, logoutManagerProvider, userSessionProvider, utenteManagerProvider, userPreferencesProvider);
  }

  public static MenuViewModel menuViewModel(ViewModelModule instance,
      LogoutManager logoutManager, UserSession userSession, UtenteManager utenteManager,
      UserPreferences userPreferences) {
    // A null module result throws NullPointerException; the arguments themselves are not checked
    // here.
    return Objects.requireNonNull(instance.menuViewModel(logoutManager, userSession, utenteManager, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
