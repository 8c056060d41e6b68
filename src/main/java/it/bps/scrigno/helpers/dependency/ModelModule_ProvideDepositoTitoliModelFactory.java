/*
 * Supplies a DepositoTitoliManagers built by the static
 * ScreenModelModule.provideDepositoTitoliModel method from a JalveLixManager and a
 * RapportoSelezionatoManager. Construction stores only the two providers, either directly or
 * through create(). Each get() resolves both providers and passes the results through the static
 * helper, which is the sole caller of the module method and turns a null result into an exception.
 * Code that already holds the two managers can call the static helper directly and skip the
 * providers.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;

import java.util.Objects;

import javax.inject.Provider;

import jalvelix.depositotitoli.view.DepositoTitoliManagers;
import app.di.ScreenModelModule;

public final class ModelModule_ProvideDepositoTitoliModelFactory implements Factory<DepositoTitoliManagers> {
  /**
   * This provider is dereferenced on every get(); a null here fails only at that point.
   */
  private final Provider<JalveLixManager> jalveLixManagerProvider;

  private final Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider;

  public ModelModule_ProvideDepositoTitoliModelFactory(
      Provider<JalveLixManager> jalveLixManagerProvider,
      Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider) {
    this.jalveLixManagerProvider = jalveLixManagerProvider;
    this.rapportoSelezionatoManagerProvider = rapportoSelezionatoManagerProvider;
  }

  @Override
  public DepositoTitoliManagers get() {
    // Each call resolves JalveLixManager first, then RapportoSelezionatoManager, and
    // runs the module method again.
    return provideDepositoTitoliModel(jalveLixManagerProvider.get(), rapportoSelezionatoManagerProvider.get());
  }

  public static ModelModule_ProvideDepositoTitoliModelFactory create(
      Provider<JalveLixManager> jalveLixManagerProvider,
      Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider) {
    // This only wraps the constructor, so the providers are kept exactly as passed and none are
    // resolved yet.
    return new ModelModule_ProvideDepositoTitoliModelFactory(jalveLixManagerProvider, rapportoSelezionatoManagerProvider);
  }

  public static DepositoTitoliManagers provideDepositoTitoliModel(
      JalveLixManager jalveLixManager,
      RapportoSelezionatoManager rapportoSelezionatoManager) {
    // If the module yields null, NullPointerException with this message is thrown, so a
    // DepositoTitoliManagers is never null.
    return Objects.requireNonNull(ScreenModelModule.provideDepositoTitoliModel(jalveLixManager, rapportoSelezionatoManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
