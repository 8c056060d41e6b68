/*
 * Produces a JalveLixDependencies for Dagger's Factory interface by fetching a JalveLixManager and
 * a RapportoSelezionatoManager from their providers and passing both to
 * ScreenModelModule.provideJalveLixModel. The instance path, get(), and the static path,
 * provideJalveLixModel, end in the same call, so both apply the same non-null check on the result.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;

import java.util.Objects;

import javax.inject.Provider;

import app.jalvelix.presenter.JalveLixDependencies;
import app.di.ScreenModelModule;

/**
 * Supplies JalveLixDependencies through the static ScreenModelModule method. Because
 * that method is static, no module instance is kept.
 */
public final class ModelModule_ProvideJalveLixModelFactory implements Factory<JalveLixDependencies> {
  private final Provider<JalveLixManager> jalveLixManagerProvider;

  private final Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider;

  public ModelModule_ProvideJalveLixModelFactory(
      Provider<JalveLixManager> jalveLixManagerProvider,
      Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider) {
    this.jalveLixManagerProvider = jalveLixManagerProvider;
    this.rapportoSelezionatoManagerProvider = rapportoSelezionatoManagerProvider;
  }

  @Override 
  public JalveLixDependencies get() {  
    // Java evaluates arguments left to right, so the JalveLixManager provider is asked before the
    // RapportoSelezionatoManager one. Nothing is cached here, so each call asks both providers
    // again.
    return provideJalveLixModel(jalveLixManagerProvider.get(), rapportoSelezionatoManagerProvider.get());
  }

  public static ModelModule_ProvideJalveLixModelFactory create(
      Provider<JalveLixManager> jalveLixManagerProvider,
      Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider) {
    return new ModelModule_ProvideJalveLixModelFactory(jalveLixManagerProvider, rapportoSelezionatoManagerProvider);
  }

  public static JalveLixDependencies provideJalveLixModel(
      JalveLixManager jalveLixManager,
      RapportoSelezionatoManager rapportoSelezionatoManager) {
    JalveLixDependencies model = ScreenModelModule.provideJalveLixModel(jalveLixManager, rapportoSelezionatoManager);
    // A null from the module method becomes a NullPointerException with this message, so a null is
    // never handed to whatever injects JalveLixDependencies.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

}
