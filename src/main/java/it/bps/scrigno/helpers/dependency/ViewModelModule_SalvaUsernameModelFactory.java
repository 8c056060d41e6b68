package it.bps.scrigno.helpers.dependency;

import app.data.UserPreferences;
import app.data.UserSession;
import app.di.ViewModelModule;
import dagger.internal.Factory;
import it.bps.scrigno.features.configurazione.SalvaUsernameViewModel;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Factory for SalvaUsernameViewModel: every get() asks the module for a new one.
 */
public final class ViewModelModule_SalvaUsernameModelFactory implements Factory<SalvaUsernameViewModel> {
  private final ViewModelModule module;

  private final Provider<UserSession> dataManagerProvider;

  private final Provider<UserPreferences> sharedPreferencesManagerProvider;

  public ViewModelModule_SalvaUsernameModelFactory(ViewModelModule module, Provider<UserSession> dataManagerProvider, Provider<UserPreferences> sharedPreferencesManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public SalvaUsernameViewModel get() {
    return salvaUsernameModel(module, dataManagerProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static ViewModelModule_SalvaUsernameModelFactory create(ViewModelModule module, Provider<UserSession> dataManagerProvider, Provider<UserPreferences> sharedPreferencesManagerProvider) {
    return new ViewModelModule_SalvaUsernameModelFactory(module, dataManagerProvider, sharedPreferencesManagerProvider);
  }

  /** Proxies {@link ViewModelModule#salvaUsernameModel}. */
  public static SalvaUsernameViewModel salvaUsernameModel(ViewModelModule instance, UserSession dataManager, UserPreferences sharedPreferencesManager) {
    return Objects.requireNonNull(instance.salvaUsernameModel(dataManager, sharedPreferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
