/*
 * Supplies a UserPreferences by calling provideSharedPreferencesManager on a held CoreModule
 * instance each time get() runs. A null result becomes a NullPointerException, so get() never
 * returns null.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import java.util.Objects;

import app.data.UserPreferences;
import app.di.CoreModule;

public final class HelperModule_ProvideSharedPreferencesManagerFactory implements Factory<UserPreferences> {
  /**
   * The factory keeps the module because provideSharedPreferencesManager is an instance method.
   */
  private final CoreModule module;

  public HelperModule_ProvideSharedPreferencesManagerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public UserPreferences get() {
    return provideSharedPreferencesManager(module);
  }

  public static HelperModule_ProvideSharedPreferencesManagerFactory create(CoreModule module) {
    return new HelperModule_ProvideSharedPreferencesManagerFactory(module);
  }

  public static UserPreferences provideSharedPreferencesManager(CoreModule instance) {
    // No result is cached, so the module method runs on every get().
    return Objects.requireNonNull(instance.provideSharedPreferencesManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
