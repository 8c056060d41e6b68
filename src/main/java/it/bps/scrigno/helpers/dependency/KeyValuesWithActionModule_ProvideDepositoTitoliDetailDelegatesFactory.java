/*
 * Supplies a DettaglioDepositoTitoliPresenter whenever one is requested, by handing a
 * LabelResolver and a JalveLixManager to the static
 * KeyValuesWithActionModule.provideDepositoTitoliDetailDelegates method. The constructor or
 * create() stores the two providers. Each get() pulls one instance from each provider and sends
 * both through the static helper, which rejects a null result. The class holds no module instance
 * and caches nothing, so every get() returns whatever the module method builds for that call.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.jalvelix.JalveLixManager;

import java.util.Objects;

import javax.inject.Provider;

import jalvelix.depositotitoli.view.detail.DettaglioDepositoTitoliPresenter;

public final class KeyValuesWithActionModule_ProvideDepositoTitoliDetailDelegatesFactory implements Factory<DettaglioDepositoTitoliPresenter> {
  private final Provider<LabelResolver> labelResolverProvider;

  private final Provider<JalveLixManager> jalveLixManagerProvider;

  public KeyValuesWithActionModule_ProvideDepositoTitoliDetailDelegatesFactory(
      Provider<LabelResolver> labelResolverProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    this.labelResolverProvider = labelResolverProvider;
    this.jalveLixManagerProvider = jalveLixManagerProvider;
  }

  @Override
  public DettaglioDepositoTitoliPresenter get() {
    // Java evaluates arguments left to right, so the label resolver is always obtained before the
    // manager.
    return provideDepositoTitoliDetailDelegates(labelResolverProvider.get(), jalveLixManagerProvider.get());
  }

  public static KeyValuesWithActionModule_ProvideDepositoTitoliDetailDelegatesFactory create(
      Provider<LabelResolver> labelResolverProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    return new KeyValuesWithActionModule_ProvideDepositoTitoliDetailDelegatesFactory(labelResolverProvider, jalveLixManagerProvider);
  }

  public static DettaglioDepositoTitoliPresenter provideDepositoTitoliDetailDelegates(
      LabelResolver labelResolver, JalveLixManager jalveLixManager) {
    // If the module method returns null, this throws NullPointerException with the given message,
    // so callers of get() never receive null.
    return Objects.requireNonNull(KeyValuesWithActionModule.provideDepositoTitoliDetailDelegates(labelResolver, jalveLixManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
