/*
 * Supplies an AppConfig by calling provideWConstants on a held CoreModule instance each time get()
 * runs. A null result is turned into a NullPointerException.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.application.AppConfig;

import java.util.Objects;

import app.di.CoreModule;

public final class HelperModule_ProvideWConstantsFactory implements Factory<AppConfig> {
  /**
   * This is kept because provideWConstants is an instance method on this module.
   */
  private final CoreModule module;

  public HelperModule_ProvideWConstantsFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public AppConfig get() {
    return provideWConstants(module);
  }

  public static HelperModule_ProvideWConstantsFactory create(CoreModule module) {
    return new HelperModule_ProvideWConstantsFactory(module);
  }

  public static AppConfig provideWConstants(CoreModule instance) {
    // Nothing is cached here, so the module method runs again on every get().
    return Objects.requireNonNull(instance.provideWConstants(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
