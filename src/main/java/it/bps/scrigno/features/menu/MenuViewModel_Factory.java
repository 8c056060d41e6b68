/*
 * Builds MenuViewModel instances for Dagger. The constructor and create() only store the four
 * providers. Each get() then takes one value from every provider and passes them in a fixed order
 * through newInstance to the MenuViewModel constructor. Nothing is resolved before get() runs, so
 * every call looks up all four dependencies again.
 */
package it.bps.scrigno.features.menu;

import dagger.internal.Factory;

import app.data.UserPreferences;
import app.data.UserSession;
import it.bps.scrigno.services.logout.LogoutManager;
import it.bps.scrigno.services.utente.UtenteManager;

import javax.inject.Provider;

public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  private final Provider<LogoutManager> logoutManagerProvider;

  /**
   * Despite its name, this field supplies the UserSession that becomes the view model's second
   * constructor argument.
   */
  private final Provider<UserSession> dataManagerProvider;

  private final Provider<UtenteManager> utenteManagerProvider;

  /**
   * Supplies the UserPreferences passed as the fourth constructor argument.
   */
  private final Provider<UserPreferences> sharedPreferencesManagerProvider;

  public MenuViewModel_Factory(Provider<LogoutManager> logoutManagerProvider,
      Provider<UserSession> dataManagerProvider, Provider<UtenteManager> utenteManagerProvider,
      Provider<UserPreferences> sharedPreferencesManagerProvider) {
    this.logoutManagerProvider = logoutManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.utenteManagerProvider = utenteManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public MenuViewModel get() {
    // The argument order must match the MenuViewModel constructor: logout manager, user session,
    // utente manager, then preferences.
    return newInstance(logoutManagerProvider.get(), dataManagerProvider.get(), utenteManagerProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static MenuViewModel_Factory create(Provider<LogoutManager> logoutManagerProvider,
      Provider<UserSession> dataManagerProvider, Provider<UtenteManager> utenteManagerProvider,
      Provider<UserPreferences> sharedPreferencesManagerProvider) {
    return new MenuViewModel_Factory(logoutManagerProvider, dataManagerProvider, utenteManagerProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the view model without going
   * through providers.
   */
  public static MenuViewModel newInstance(LogoutManager logoutManager, UserSession dataManager,
      UtenteManager utenteManager, UserPreferences sharedPreferencesManager) {
    return new MenuViewModel(logoutManager, dataManager, utenteManager, sharedPreferencesManager);
  }
}
