/*
 * Supplies a TimeSpanFilterManager from the static ManagerModule.provideTimeSpanFilterManager, so
 * this factory holds no module or providers and create() always returns one shared instance.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.jalvelix.TimeSpanFilterManager;

import java.util.Objects;

import app.di.ManagerModule;

public final class ServiceManagerModule_ProvideTimeSpanFilterManagerFactory
    implements Factory<TimeSpanFilterManager> {
  @Override
  public TimeSpanFilterManager get() {
    return provideTimeSpanFilterManager();
  }

  public static ServiceManagerModule_ProvideTimeSpanFilterManagerFactory create() {
    // Touching InstanceHolder here triggers its class initialisation, so INSTANCE is built on the
    // first create() call and reused by every later one.
    return InstanceHolder.INSTANCE;
  }

  public static TimeSpanFilterManager provideTimeSpanFilterManager() {
    return Objects.requireNonNull(
        ManagerModule.provideTimeSpanFilterManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    public static final ServiceManagerModule_ProvideTimeSpanFilterManagerFactory INSTANCE =
        new ServiceManagerModule_ProvideTimeSpanFilterManagerFactory();

    private InstanceHolder() {}
  }
}
