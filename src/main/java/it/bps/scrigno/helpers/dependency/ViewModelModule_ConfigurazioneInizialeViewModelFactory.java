package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.configurazione.ConfigurazioneInizialeViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

import app.data.UserPreferences;
import app.data.UserSession;
import app.di.ViewModelModule;

/**
 * Combines the user session, preferences and label resolver into a view model, asking the module
 * afresh on each get().
 */
public final class ViewModelModule_ConfigurazioneInizialeViewModelFactory
    implements Factory<ConfigurazioneInizialeViewModel> {
  private final ViewModelModule module;

  private final Provider<UserSession> dataManagerProvider;

  private final Provider<UserPreferences> sharedPreferencesManagerProvider;

  private final Provider<LabelResolver> resourceProvider;

  /**
   * Parameter order here must match create() and the module method. Providers are stored
   * unresolved.
   */
  public ViewModelModule_ConfigurazioneInizialeViewModelFactory(ViewModelModule module,
      Provider<UserSession> dataManagerProvider,
      Provider<UserPreferences> sharedPreferencesManagerProvider,
      Provider<LabelResolver> resourceProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ConfigurazioneInizialeViewModel get() {
    // Providers are read left to right: session, then preferences, then resolver. If one throws,
    // the later ones and the module are skipped.
    return configurazioneInizialeViewModel(module,
        dataManagerProvider.get(), sharedPreferencesManagerProvider.get(), resourceProvider.get());
  }

  public static ViewModelModule_ConfigurazioneInizialeViewModelFactory create(ViewModelModule module,
      Provider<UserSession> dataManagerProvider,
      Provider<UserPreferences> sharedPreferencesManagerProvider,
      Provider<LabelResolver> resourceProvider) {
    return new ViewModelModule_ConfigurazioneInizialeViewModelFactory(module, dataManagerProvider, sharedPreferencesManagerProvider, resourceProvider);
  }

  /**
   * Proxies {@link ViewModelModule#configurazioneInizialeViewModel(UserSession, UserPreferences, LabelResolver)}.
   */
  public static ConfigurazioneInizialeViewModel configurazioneInizialeViewModel(
      ViewModelModule instance, UserSession dataManager,
      UserPreferences sharedPreferencesManager, LabelResolver resource) {
    // A null from the module throws NullPointerException with this message instead of returning
    // null.
    return Objects.requireNonNull(
        instance.configurazioneInizialeViewModel(dataManager, sharedPreferencesManager, resource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
