package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.jalvelix.JalveLixManager;

import java.util.Objects;

import javax.inject.Provider;

import app.garsavex.movimenti.MovimentoDepositoDetail;

/**
 * Produces a MovimentoDepositoDetail through the static module method, so no module instance is
 * needed here.
 */
public final class KeyValuesWithActionModule_ProvideDepositoTitoliMovimentoDetailDelegatesFactory implements Factory<MovimentoDepositoDetail> {
  private final Provider<LabelResolver> resourceProvider;

  private final Provider<JalveLixManager> jalveLixManagerProvider;

  public KeyValuesWithActionModule_ProvideDepositoTitoliMovimentoDetailDelegatesFactory(
      Provider<LabelResolver> resourceProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    // The providers are kept unresolved, so neither dependency is built until get() runs.
    this.resourceProvider = resourceProvider;
    this.jalveLixManagerProvider = jalveLixManagerProvider;
  }

  @Override
  public MovimentoDepositoDetail get() {
    // Every call resolves the label resolver, then the manager, and invokes the module method
    // again.
    return provideDepositoTitoliMovimentoDetailDelegates(resourceProvider.get(), jalveLixManagerProvider.get());
  }

  public static KeyValuesWithActionModule_ProvideDepositoTitoliMovimentoDetailDelegatesFactory create(
      Provider<LabelResolver> resourceProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    return new KeyValuesWithActionModule_ProvideDepositoTitoliMovimentoDetailDelegatesFactory(resourceProvider, jalveLixManagerProvider);
  }

  public static MovimentoDepositoDetail provideDepositoTitoliMovimentoDetailDelegates(
      LabelResolver resource, JalveLixManager jalveLixManager) {
    // A null module result throws NullPointerException with this message instead of being passed
    // on.
    return Objects.requireNonNull(KeyValuesWithActionModule.provideDepositoTitoliMovimentoDetailDelegates(resource, jalveLixManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
