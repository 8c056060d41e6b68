/*
 * Builds LoginViewModel values from a ViewModelModule plus nine providers. These cover the login,
 * utente, dispositive, conto, carta and rapporto selezionato managers, the user session, user
 * preferences and a label resolver. Each get() resolves all nine providers and passes their
 * values, in the module method's parameter order, to the static provideLoginViewModel, which
 * delegates to the module and rejects a null result. The fields, constructor, create, get and the
 * static method all list the same dependencies in the same order. Adding or reordering one means
 * changing all five together.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.data.UserPreferences;
import app.data.UserSession;
import app.di.ViewModelModule;
import it.bps.scrigno.features.login.LoginViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.carte.CartaManager;
import it.bps.scrigno.services.conto.ContoManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;
import it.bps.scrigno.services.login.LoginManager;
import it.bps.scrigno.services.utente.UtenteManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewModelModule_ProvideLoginViewModelFactory implements Factory<LoginViewModel> {
  /**
   * Held for the object's lifetime and called again on every get(). This class keeps no
   * LoginViewModel between calls.
   */
  private final ViewModelModule module;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<UtenteManager> utenteManagerProvider;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ContoManager> contoManagerProvider;

  private final Provider<CartaManager> cartaManagerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  /**
   * Assigns each provider to its field without resolving or checking it. A null provider shows up
   * only when get() calls it.
   */
  public ViewModelModule_ProvideLoginViewModelFactory(ViewModelModule module,
      Provider<LoginManager> loginManagerProvider, Provider<UtenteManager> utenteManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> userSessionProvider, Provider<ContoManager> contoManagerProvider,
      Provider<CartaManager> cartaManagerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.loginManagerProvider = loginManagerProvider;
    this.utenteManagerProvider = utenteManagerProvider;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.contoManagerProvider = contoManagerProvider;
    this.cartaManagerProvider = cartaManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.rapportoSelezionatoManagerProvider = rapportoSelezionatoManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public LoginViewModel get() {
    // Resolves the providers left to right: login, utente, dispositive, session, conto, carta,
    // preferences, rapporto selezionato, then the label resolver. If any of them throws, the rest
    // and the module are skipped.
    return provideLoginViewModel(module, loginManagerProvider.get(), utenteManagerProvider.get(), dispositiveManagerProvider.get(), userSessionProvider.get(), contoManagerProvider.get(), cartaManagerProvider.get(), userPreferencesProvider.get(), rapportoSelezionatoManagerProvider.get(), labelResolverProvider.get());
  }

  /**
   * Static form of the constructor. It takes the same ten arguments in the same order.
   */
  public static ViewModelModule_ProvideLoginViewModelFactory create(ViewModelModule module,
      Provider<LoginManager> loginManagerProvider, Provider<UtenteManager> utenteManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> userSessionProvider, Provider<ContoManager> contoManagerProvider,
      Provider<CartaManager> cartaManagerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new ViewModelModule_ProvideLoginViewModelFactory(module, loginManagerProvider, utenteManagerProvider, dispositiveManagerProvider, userSessionProvider, contoManagerProvider, cartaManagerProvider, userPreferencesProvider, rapportoSelezionatoManagerProvider, labelResolverProvider);
  }

  public static LoginViewModel provideLoginViewModel(ViewModelModule instance,
      LoginManager loginManager, UtenteManager utenteManager,
      DispositiveManager dispositiveManager, UserSession userSession, ContoManager contoManager,
      CartaManager cartaManager, UserPreferences userPreferences,
      RapportoSelezionatoManager rapportoSelezionatoManager, LabelResolver labelResolver) {
    // Objects.requireNonNull turns a null from the module into a NullPointerException with this
    // message, so get() never returns null.
    return Objects.requireNonNull(instance.provideLoginViewModel(loginManager, utenteManager, dispositiveManager, userSession, contoManager, cartaManager, userPreferences, rapportoSelezionatoManager, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
