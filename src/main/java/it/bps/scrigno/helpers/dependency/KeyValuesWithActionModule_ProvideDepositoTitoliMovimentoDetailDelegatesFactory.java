/*
 * Creates a MovimentoDepositoDetail for each request by resolving a LabelResolver and a
 * JalveLixManager and passing them to the static
 * KeyValuesWithActionModule.provideDepositoTitoliMovimentoDetailDelegates method. The providers
 * are fixed at construction, either directly or through create(). get() delegates to the static
 * helper so that the null check applies on every path. No result is kept between calls, so
 * repeated get() calls repeat both lookups and the module call.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.jalvelix.JalveLixManager;

import java.util.Objects;

import javax.inject.Provider;

import app.garsavex.movimenti.MovimentoDepositoDetail;

public final class KeyValuesWithActionModule_ProvideDepositoTitoliMovimentoDetailDelegatesFactory implements Factory<MovimentoDepositoDetail> {
  private final Provider<LabelResolver> labelResolverProvider;

  private final Provider<JalveLixManager> jalveLixManagerProvider;

  public KeyValuesWithActionModule_ProvideDepositoTitoliMovimentoDetailDelegatesFactory(
      Provider<LabelResolver> labelResolverProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    this.labelResolverProvider = labelResolverProvider;
    this.jalveLixManagerProvider = jalveLixManagerProvider;
  }

  @Override
  public MovimentoDepositoDetail get() {
    // The LabelResolver lookup runs first, because Java evaluates arguments left to right, and
    // then the JalveLixManager lookup.
    return provideDepositoTitoliMovimentoDetailDelegates(labelResolverProvider.get(), jalveLixManagerProvider.get());
  }

  public static KeyValuesWithActionModule_ProvideDepositoTitoliMovimentoDetailDelegatesFactory create(
      Provider<LabelResolver> labelResolverProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    return new KeyValuesWithActionModule_ProvideDepositoTitoliMovimentoDetailDelegatesFactory(labelResolverProvider, jalveLixManagerProvider);
  }

  public static MovimentoDepositoDetail provideDepositoTitoliMovimentoDetailDelegates(
      LabelResolver labelResolver, JalveLixManager jalveLixManager) {
    // A null module result becomes a NullPointerException carrying this message, rather than a
    // null MovimentoDepositoDetail.
    return Objects.requireNonNull(KeyValuesWithActionModule.provideDepositoTitoliMovimentoDetailDelegates(labelResolver, jalveLixManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
