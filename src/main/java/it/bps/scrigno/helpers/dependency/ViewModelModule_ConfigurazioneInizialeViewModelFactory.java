/*
 * Creates a ConfigurazioneInizialeViewModel from the user session, the user preferences and a
 * LabelResolver. Each get() pulls one value from each of the three providers and passes them to
 * the static proxy, which forwards them to ViewModelModule.configurazioneInizialeViewModel and
 * rejects a null result with a NullPointerException. The factory caches neither the inputs nor the
 * view model, so every call yields whatever the module builds at that moment.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.configurazione.ConfigurazioneInizialeViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

import app.data.UserPreferences;
import app.data.UserSession;
import app.di.ViewModelModule;

public final class ViewModelModule_ConfigurazioneInizialeViewModelFactory
    implements Factory<ConfigurazioneInizialeViewModel> {
  private final ViewModelModule module;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public ViewModelModule_ConfigurazioneInizialeViewModelFactory(ViewModelModule module,
      Provider<UserSession> userSessionProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.userSessionProvider = userSessionProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public ConfigurazioneInizialeViewModel get() {
    // Arguments are evaluated left to right: session, then preferences, then labels. An exception
    // in one provider stops the later ones from being asked.
    return configurazioneInizialeViewModel(module,
        userSessionProvider.get(), userPreferencesProvider.get(), labelResolverProvider.get());
  }

  public static ViewModelModule_ConfigurazioneInizialeViewModelFactory create(ViewModelModule module,
      Provider<UserSession> userSessionProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<LabelResolver> labelResolverProvider) {
    // Parameter order matches the constructor's; the three providers have distinct generic types,
    // so swapping two of them would not compile.
    return new ViewModelModule_ConfigurazioneInizialeViewModelFactory(module, userSessionProvider, userPreferencesProvider, labelResolverProvider);
  }

  /**
   * Proxies {@link ViewModelModule#configurazioneInizialeViewModel(UserSession, UserPreferences, LabelResolver)}.
   */
  public static ConfigurazioneInizialeViewModel configurazioneInizialeViewModel(
      ViewModelModule instance, UserSession userSession,
      UserPreferences userPreferences, LabelResolver labelResolver) {
    return Objects.requireNonNull(
        instance.configurazioneInizialeViewModel(userSession, userPreferences, labelResolver),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
