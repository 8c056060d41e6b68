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

  private final Provider<UserSession> userSessionProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public ViewModelModule_SalvaUsernameModelFactory(ViewModelModule module, Provider<UserSession> userSessionProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.userSessionProvider = userSessionProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public SalvaUsernameViewModel get() {
    return salvaUsernameModel(module, userSessionProvider.get(), userPreferencesProvider.get());
  }

  public static ViewModelModule_SalvaUsernameModelFactory create(ViewModelModule module, Provider<UserSession> userSessionProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new ViewModelModule_SalvaUsernameModelFactory(module, userSessionProvider, userPreferencesProvider);
  }

  /** Proxies {@link ViewModelModule#salvaUsernameModel}. */
  public static SalvaUsernameViewModel salvaUsernameModel(ViewModelModule instance, UserSession userSession, UserPreferences userPreferences) {
    return Objects.requireNonNull(instance.salvaUsernameModel(userSession, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
