/*
 * Exposes AppModule's application Context as a Factory. get() delegates to the static
 * provideApplicationContext and needs nothing beyond the stored module.
 */
package it.bps.scrigno.helpers.dependency;

import android.content.Context;

import app.di.AppModule;

import dagger.internal.Factory;

import java.util.Objects;

public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  public ApplicationModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static Context provideApplicationContext(AppModule instance) {
    // A null Context from the module becomes a NullPointerException with this message rather than
    // being injected.
    return Objects.requireNonNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(AppModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }
}
