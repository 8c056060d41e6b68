package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.jalvelix.JalveLixManager;

import java.util.Objects;

import javax.inject.Provider;

import app.jalvelix.presenter.contodeposito.detail.ContoDepositoDetailPresenter;

/**
 * Holds no module because the target method is static. This factory does not cache, so each get()
 * produces a new ContoDepositoDetailPresenter through that method's new.
 */
public final class KeyValuesWithActionModule_ProvideContoDepositoDetailDelegatesFactory implements Factory<ContoDepositoDetailPresenter> {
  private final Provider<LabelResolver> resourceProvider;

  private final Provider<JalveLixManager> jalveLixManagerProvider;

  public KeyValuesWithActionModule_ProvideContoDepositoDetailDelegatesFactory(
      Provider<LabelResolver> resourceProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.jalveLixManagerProvider = jalveLixManagerProvider;
  }

  @Override
  public ContoDepositoDetailPresenter get() {
    // The label resolver is obtained before the manager, and both are resolved again on every
    // call.
    return provideContoDepositoDetailDelegates(resourceProvider.get(), jalveLixManagerProvider.get());
  }

  public static KeyValuesWithActionModule_ProvideContoDepositoDetailDelegatesFactory create(
      Provider<LabelResolver> resourceProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    return new KeyValuesWithActionModule_ProvideContoDepositoDetailDelegatesFactory(resourceProvider, jalveLixManagerProvider);
  }

  public static ContoDepositoDetailPresenter provideContoDepositoDetailDelegates(
      LabelResolver resourceProvider,
      JalveLixManager jalveLixManager) {
    // The module method always constructs a new presenter, so this check only guards the declared
    // contract and never returns null.
    return Objects.requireNonNull(KeyValuesWithActionModule.provideContoDepositoDetailDelegates(resourceProvider, jalveLixManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
