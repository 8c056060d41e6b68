/*
 * Supplies a ContoDepositoDetailPresenter by pulling a LabelResolver and a JalveLixManager from
 * providers on each get() and passing them to the static
 * KeyValuesWithActionModule.provideContoDepositoDetailDelegates. No module instance is held
 * because that method is static.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.jalvelix.JalveLixManager;

import java.util.Objects;

import javax.inject.Provider;

import app.jalvelix.presenter.contodeposito.detail.ContoDepositoDetailPresenter;

/**
 * Only providers are stored, and screen plays no part here because the module method does not
 * switch on it.
 */
public final class KeyValuesWithActionModule_ProvideContoDepositoDetailDelegatesFactory implements Factory<ContoDepositoDetailPresenter> {
  private final Provider<LabelResolver> labelResolverProvider;

  private final Provider<JalveLixManager> jalveLixManagerProvider;

  public KeyValuesWithActionModule_ProvideContoDepositoDetailDelegatesFactory(
      Provider<LabelResolver> labelResolverProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    this.labelResolverProvider = labelResolverProvider;
    this.jalveLixManagerProvider = jalveLixManagerProvider;
  }

  @Override
  public ContoDepositoDetailPresenter get() {
    // The module method constructs a new presenter on every call, so two get() calls give two
    // distinct objects.
    return provideContoDepositoDetailDelegates(labelResolverProvider.get(), jalveLixManagerProvider.get());
  }

  public static KeyValuesWithActionModule_ProvideContoDepositoDetailDelegatesFactory create(
      Provider<LabelResolver> labelResolverProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    return new KeyValuesWithActionModule_ProvideContoDepositoDetailDelegatesFactory(labelResolverProvider, jalveLixManagerProvider);
  }

  public static ContoDepositoDetailPresenter provideContoDepositoDetailDelegates(
      LabelResolver labelResolver,
      JalveLixManager jalveLixManager) {
    // Turns a null result into a NullPointerException with this message, so callers of get() never
    // receive null.
    return Objects.requireNonNull(KeyValuesWithActionModule.provideContoDepositoDetailDelegates(labelResolver, jalveLixManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
