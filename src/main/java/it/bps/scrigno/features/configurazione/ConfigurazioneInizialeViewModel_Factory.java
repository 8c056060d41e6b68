/*
 * Builds the view model for the dependency container from three providers, one each for the
 * session, the preferences and the label resolver. get draws a fresh value from every provider and
 * passes them to newInstance. newInstance calls the constructor with them in the same order, so
 * each get yields a new view model.
 */
package it.bps.scrigno.features.configurazione;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;

import javax.inject.Provider;

import app.data.UserPreferences;
import app.data.UserSession;

public final class ConfigurazioneInizialeViewModel_Factory
    implements Factory<ConfigurazioneInizialeViewModel> {
  private final Provider<UserSession> dataManagerProvider;

  private final Provider<UserPreferences> mSharedPreferencesManagerProvider;

  private final Provider<LabelResolver> resourceProvider;

  public ConfigurazioneInizialeViewModel_Factory(
      Provider<UserSession> dataManagerProvider,
      Provider<UserPreferences> mSharedPreferencesManagerProvider,
      Provider<LabelResolver> resourceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ConfigurazioneInizialeViewModel get() {
    // The argument order must match the constructor: session, then preferences, then labels.
    return newInstance(
        dataManagerProvider.get(),
        mSharedPreferencesManagerProvider.get(),
        resourceProvider.get());
  }

  public static ConfigurazioneInizialeViewModel_Factory create(
      Provider<UserSession> dataManagerProvider,
      Provider<UserPreferences> mSharedPreferencesManagerProvider,
      Provider<LabelResolver> resourceProvider) {
    return new ConfigurazioneInizialeViewModel_Factory(
        dataManagerProvider, mSharedPreferencesManagerProvider, resourceProvider);
  }

  public static ConfigurazioneInizialeViewModel newInstance(
      UserSession dataManager, UserPreferences sharedPreferencesManager, LabelResolver resourceProvider) {
    return new ConfigurazioneInizialeViewModel(dataManager, sharedPreferencesManager, resourceProvider);
  }
}
