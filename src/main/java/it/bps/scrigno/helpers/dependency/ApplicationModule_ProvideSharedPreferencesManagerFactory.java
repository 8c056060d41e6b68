/*
 * Turns AppModule.provideSharedPreferencesManager into a Factory. get() first takes a
 * UserPreferences from userPreferencesProvider, then hands it to the stored module and returns the
 * module's result once it has been checked for null.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import app.data.UserPreferences;
import app.di.AppModule;

/**
 * Supplies UserPreferences by handing a UserPreferences from userPreferencesProvider to
 * module. The value injected is whatever module returns, which need not be the argument.
 */
public final class ApplicationModule_ProvideSharedPreferencesManagerFactory implements Factory<UserPreferences> {
  private final AppModule module;

  private final Provider<UserPreferences> userPreferencesProvider;

  public ApplicationModule_ProvideSharedPreferencesManagerFactory(AppModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public UserPreferences get() {
    // userPreferencesProvider is called on every get(). Whether it returns a shared instance or a
    // new one depends on that provider, not on this class.
    return provideSharedPreferencesManager(module, userPreferencesProvider.get());
  }

  public static UserPreferences provideSharedPreferencesManager(AppModule instance,
      UserPreferences userPreferences) {
    // A null from the module throws a NullPointerException with this message.
    return Objects.requireNonNull(instance.provideSharedPreferencesManager(userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; neither argument is checked here.
   */
  public static ApplicationModule_ProvideSharedPreferencesManagerFactory create(AppModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    return new ApplicationModule_ProvideSharedPreferencesManagerFactory(module, userPreferencesProvider);
  }
}
