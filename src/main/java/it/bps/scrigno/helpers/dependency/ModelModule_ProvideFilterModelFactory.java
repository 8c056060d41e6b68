/*
 * Yields a TimeSpanFilterProvider by passing a resolved TimeSpanFilterManager to the static
 * ScreenModelModule.provideFilterModel method. The provider is kept from construction, and each
 * get() resolves it again and calls the module once, with no caching. The static helper checks
 * that the module does not return null.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.jalvelix.TimeSpanFilterManager;

import java.util.Objects;

import javax.inject.Provider;

import jalvelix.depositotitoli.view.filter.TimeSpanFilterProvider;
import app.di.ScreenModelModule;

public final class ModelModule_ProvideFilterModelFactory implements Factory<TimeSpanFilterProvider> {
  private final Provider<TimeSpanFilterManager> timeSpanFilterManagerProvider;

  public ModelModule_ProvideFilterModelFactory(
      Provider<TimeSpanFilterManager> timeSpanFilterManagerProvider) {
    this.timeSpanFilterManagerProvider = timeSpanFilterManagerProvider;
  }

  @Override
  public TimeSpanFilterProvider get() {
    // The manager is resolved on every call, so a non-scoped provider gives a new instance each
    // time.
    return provideFilterModel(timeSpanFilterManagerProvider.get());
  }

  public static ModelModule_ProvideFilterModelFactory create(
      Provider<TimeSpanFilterManager> timeSpanFilterManagerProvider) {
    return new ModelModule_ProvideFilterModelFactory(timeSpanFilterManagerProvider);
  }

  public static TimeSpanFilterProvider provideFilterModel(
      TimeSpanFilterManager timeSpanFilterManager) {
    // A null from provideFilterModel is reported as NullPointerException with this message.
    return Objects.requireNonNull(ScreenModelModule.provideFilterModel(timeSpanFilterManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
