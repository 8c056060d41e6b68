package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import app.data.UserPreferences;
import app.di.AppModule;

/**
 * Supplies UserPreferences by handing a UserPreferences from sharedPreferencesManagerProvider to
 * module. The value injected is whatever module returns, which need not be the argument.
 */
public final class ApplicationModule_ProvideSharedPreferencesManagerFactory implements Factory<UserPreferences> {
  private final AppModule module;

  private final Provider<UserPreferences> sharedPreferencesManagerProvider;

  public ApplicationModule_ProvideSharedPreferencesManagerFactory(AppModule module,
      Provider<UserPreferences> sharedPreferencesManagerProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public UserPreferences get() {
    // The inner provider is resolved on every get(), and always before module runs.
    return provideSharedPreferencesManager(module, sharedPreferencesManagerProvider.get());
  }

  public static UserPreferences provideSharedPreferencesManager(AppModule instance,
      UserPreferences sharedPreferencesManager) {
    // A null result throws NullPointerException even when the argument passed in was non-null.
    return Objects.requireNonNull(instance.provideSharedPreferencesManager(sharedPreferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideSharedPreferencesManagerFactory create(AppModule module,
      Provider<UserPreferences> sharedPreferencesManagerProvider) {
    return new ApplicationModule_ProvideSharedPreferencesManagerFactory(module, sharedPreferencesManagerProvider);
  }
}
