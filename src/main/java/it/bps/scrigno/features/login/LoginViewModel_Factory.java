/*
 * Builds a LoginViewModel from nine providers, one for each constructor argument. get() asks each
 * provider in declaration order and passes the results to newInstance, so every call returns a new
 * LoginViewModel. create mirrors the constructor, and newInstance builds from values already in
 * hand. Some provider names do not match their types: dataManagerProvider holds UserSession,
 * saldoManagerProvider holds ContoManager, sharedPreferencesManagerProvider holds UserPreferences
 * and resourceProvider holds LabelResolver. Arguments are always passed by position, so their
 * order must follow the LoginViewModel constructor.
 */
package it.bps.scrigno.features.login;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.carte.CartaManager;
import it.bps.scrigno.services.conto.ContoManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;
import it.bps.scrigno.services.login.LoginManager;
import it.bps.scrigno.services.utente.UtenteManager;

import javax.inject.Provider;

import app.data.UserPreferences;
import app.data.UserSession;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<UtenteManager> utenteManagerProvider;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  private final Provider<ContoManager> saldoManagerProvider;

  private final Provider<CartaManager> cartaManagerProvider;

  private final Provider<UserPreferences> sharedPreferencesManagerProvider;

  private final Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider;

  private final Provider<LabelResolver> resourceProvider;

  public LoginViewModel_Factory(Provider<LoginManager> loginManagerProvider,
      Provider<UtenteManager> utenteManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> dataManagerProvider, Provider<ContoManager> saldoManagerProvider,
      Provider<CartaManager> cartaManagerProvider,
      Provider<UserPreferences> sharedPreferencesManagerProvider,
      Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider,
      Provider<LabelResolver> resourceProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.utenteManagerProvider = utenteManagerProvider;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.saldoManagerProvider = saldoManagerProvider;
    this.cartaManagerProvider = cartaManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.rapportoSelezionatoManagerProvider = rapportoSelezionatoManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each provider is asked once per call, in constructor order. A provider that returns new
    // objects yields a fresh dependency for every view model.
    return newInstance(loginManagerProvider.get(), utenteManagerProvider.get(), dispositiveManagerProvider.get(), dataManagerProvider.get(), saldoManagerProvider.get(), cartaManagerProvider.get(), sharedPreferencesManagerProvider.get(), rapportoSelezionatoManagerProvider.get(), resourceProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginManager> loginManagerProvider,
      Provider<UtenteManager> utenteManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> dataManagerProvider, Provider<ContoManager> saldoManagerProvider,
      Provider<CartaManager> cartaManagerProvider,
      Provider<UserPreferences> sharedPreferencesManagerProvider,
      Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider,
      Provider<LabelResolver> resourceProvider) {
    return new LoginViewModel_Factory(loginManagerProvider, utenteManagerProvider, dispositiveManagerProvider, dataManagerProvider, saldoManagerProvider, cartaManagerProvider, sharedPreferencesManagerProvider, rapportoSelezionatoManagerProvider, resourceProvider);
  }

  /**
   * All nine parameter types differ, so two arguments swapped here or in get() fail to compile
   * instead of being passed silently.
   */
  public static LoginViewModel newInstance(LoginManager loginManager,
      UtenteManager utenteManager, DispositiveManager dispositiveManager, UserSession dataManager,
      ContoManager saldoManager, CartaManager cartaManager,
      UserPreferences sharedPreferencesManager, RapportoSelezionatoManager rapportoSelezionatoManager,
      LabelResolver resource) {
    return new LoginViewModel(loginManager, utenteManager, dispositiveManager, dataManager, saldoManager, cartaManager, sharedPreferencesManager, rapportoSelezionatoManager, resource);
  }
}
