/*
 * Supplies a UserSession by calling provideDataManager on a held CoreModule instance each time
 * get() is called, and rejects a null result with a NullPointerException.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import java.util.Objects;

import app.data.UserSession;
import app.di.CoreModule;

public final class HelperModule_ProvideDataManagerFactory implements Factory<UserSession> {
  /**
   * The instance method needs this module object, so it is kept for the factory's whole lifetime.
   */
  private final CoreModule module;

  public HelperModule_ProvideDataManagerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public UserSession get() {
    return provideDataManager(module);
  }

  public static HelperModule_ProvideDataManagerFactory create(CoreModule module) {
    return new HelperModule_ProvideDataManagerFactory(module);
  }

  public static UserSession provideDataManager(CoreModule instance) {
    // Nothing is cached, so the module method runs again on every get().
    return Objects.requireNonNull(instance.provideDataManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
