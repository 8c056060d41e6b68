/*
 * Wraps AppModule.provideNavigator as a Factory for ActivityNavigator. get() asks the stored
 * module each time and returns its result once it has been checked for null.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import java.util.Objects;

import app.di.AppModule;
import app.navigation.ActivityNavigator;

public final class ApplicationModule_ProvideNavigatorFactory implements Factory<ActivityNavigator> {
  private final AppModule module;

  public ApplicationModule_ProvideNavigatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ActivityNavigator get() {
    return provideNavigator(module);
  }

  public static ActivityNavigator provideNavigator(AppModule instance) {
    // If provideNavigator returns null, requireNonNull throws a NullPointerException with this
    // message.
    return Objects.requireNonNull(instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor.
   */
  public static ApplicationModule_ProvideNavigatorFactory create(AppModule module) {
    return new ApplicationModule_ProvideNavigatorFactory(module);
  }
}
