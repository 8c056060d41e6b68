/*
 * Produces a ContiDepositoDependencies by resolving a JalveLixManager and a
 * RapportoSelezionatoManager and passing both to the static
 * ScreenModelModule.provideContoDiDepositoModel method. The two providers are captured by the
 * constructor or create(). get() queries them and delegates to the static helper, which checks the
 * result for null. Nothing is cached here, so each get() repeats both lookups and the module call.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;

import java.util.Objects;

import javax.inject.Provider;

import app.jalvelix.presenter.contodeposito.ContiDepositoDependencies;
import app.di.ScreenModelModule;

public final class ModelModule_ProvideContoDiDepositoModelFactory implements Factory<ContiDepositoDependencies> {
  private final Provider<JalveLixManager> jalveLixManagerProvider;

  private final Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider;

  public ModelModule_ProvideContoDiDepositoModelFactory(
      Provider<JalveLixManager> jalveLixManagerProvider,
      Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider) {
    this.jalveLixManagerProvider = jalveLixManagerProvider;
    this.rapportoSelezionatoManagerProvider = rapportoSelezionatoManagerProvider;
  }

  @Override
  public ContiDepositoDependencies get() {
    // Java's left-to-right argument evaluation means JalveLixManager is resolved before
    // RapportoSelezionatoManager.
    return provideContoDiDepositoModel(jalveLixManagerProvider.get(), rapportoSelezionatoManagerProvider.get());
  }

  public static ModelModule_ProvideContoDiDepositoModelFactory create(
      Provider<JalveLixManager> jalveLixManagerProvider,
      Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider) {
    // The providers are stored as given; null is not checked until get() dereferences them.
    return new ModelModule_ProvideContoDiDepositoModelFactory(jalveLixManagerProvider, rapportoSelezionatoManagerProvider);
  }

  public static ContiDepositoDependencies provideContoDiDepositoModel(
      JalveLixManager jalveLixManager,
      RapportoSelezionatoManager rapportoSelezionatoManager) {
    // The module's result must be non-null, otherwise NullPointerException is thrown with this
    // message.
    return Objects.requireNonNull(ScreenModelModule.provideContoDiDepositoModel(jalveLixManager, rapportoSelezionatoManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
