/*
 * Supplies a TitleProvider by asking a stored KeyValuesWithActionModule instance for
 * provideTitleDelegate, with a LabelResolver and a JalveLixManager resolved from their providers.
 * The module object and both providers are fixed when the factory is made. Every get() resolves
 * the two dependencies again and goes through the static helper, which calls the module instance
 * and enforces a non-null result. No value is reused between calls.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.jalvelix.JalveLixManager;

import java.util.Objects;

import javax.inject.Provider;

import app.jalvelix.presenter.shared.TitleProvider;

public final class KeyValuesWithActionModule_ProvideTitleDelegateFactory implements Factory<TitleProvider> {
  /**
   * A null module is not checked here; it surfaces as a NullPointerException when get() first
   * calls provideTitleDelegate.
   */
  private final KeyValuesWithActionModule module;

  private final Provider<LabelResolver> labelResolverProvider;

  private final Provider<JalveLixManager> jalveLixManagerProvider;

  public KeyValuesWithActionModule_ProvideTitleDelegateFactory(KeyValuesWithActionModule module,
      Provider<LabelResolver> labelResolverProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    this.module = module;
    this.labelResolverProvider = labelResolverProvider;
    this.jalveLixManagerProvider = jalveLixManagerProvider;
  }

  @Override
  public TitleProvider get() {
    // The arguments are evaluated left to right, so the LabelResolver is obtained before the
    // JalveLixManager.
    return provideTitleDelegate(module, labelResolverProvider.get(), jalveLixManagerProvider.get());
  }

  public static KeyValuesWithActionModule_ProvideTitleDelegateFactory create(
      KeyValuesWithActionModule module, Provider<LabelResolver> labelResolverProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    return new KeyValuesWithActionModule_ProvideTitleDelegateFactory(module, labelResolverProvider, jalveLixManagerProvider);
  }

  public static TitleProvider provideTitleDelegate(
      KeyValuesWithActionModule instance, LabelResolver labelResolver,
      JalveLixManager jalveLixManager) {
    // This turns a null TitleProvider from the module into a NullPointerException with this
    // message.
    return Objects.requireNonNull(instance.provideTitleDelegate(labelResolver, jalveLixManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
