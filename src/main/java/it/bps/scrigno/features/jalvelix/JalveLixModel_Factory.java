/*
 * Supplies JalveLixDependencies to Dagger: each get() pulls one JalveLixManager and one
 * RapportoSelezionatoManager from the stored providers and passes them to the constructor.
 */
package it.bps.scrigno.features.jalvelix;

import dagger.internal.Factory;

import app.jalvelix.presenter.JalveLixDependencies;
import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;

import javax.inject.Provider;

/**
 * Dagger factory that builds JalveLixDependencies from its two managers.
 */
public final class JalveLixModel_Factory implements Factory<JalveLixDependencies> {
  private final Provider<JalveLixManager> jalveLixManagerProvider;

  private final Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider;

  public JalveLixModel_Factory(
      Provider<JalveLixManager> jalveLixManagerProvider,
      Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider) {
    this.jalveLixManagerProvider = jalveLixManagerProvider;
    this.rapportoSelezionatoManagerProvider = rapportoSelezionatoManagerProvider;
  }

  @Override
  public JalveLixDependencies get() {
    // Providers are resolved on every call, so each get() returns a new JalveLixDependencies.
    // Whether the managers inside are shared depends on how their providers are scoped.
    return newInstance(jalveLixManagerProvider.get(), rapportoSelezionatoManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers; nothing is resolved until get().
   */
  public static JalveLixModel_Factory create(
      Provider<JalveLixManager> jalveLixManagerProvider,
      Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider) {
    return new JalveLixModel_Factory(jalveLixManagerProvider, rapportoSelezionatoManagerProvider);
  }

  /**
   * Builds the object directly from managers already at hand, bypassing the providers.
   */
  public static JalveLixDependencies newInstance(
      JalveLixManager garsavexManager,
      RapportoSelezionatoManager rapportoSelezionatoManager) {
    return new JalveLixDependencies(garsavexManager, rapportoSelezionatoManager);
  }
}
