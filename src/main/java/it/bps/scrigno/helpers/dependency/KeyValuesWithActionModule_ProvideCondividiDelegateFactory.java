/*
 * Supplies a DetailDataSource by calling provideCondividiDelegate on a held
 * KeyValuesWithActionModule, with a LabelResolver and a JalveLixManager pulled from providers on
 * each get(). The module's screen field chooses between a TitoloDepositoDetail and a disabled
 * stub, so the result depends on how the module was configured.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.jalvelix.JalveLixManager;

import java.util.Objects;

import javax.inject.Provider;

import app.jalvelix.presenter.shared.DetailDataSource;

public final class KeyValuesWithActionModule_ProvideCondividiDelegateFactory implements Factory<DetailDataSource> {
  /**
   * The module is kept because the provide method reads its mutable screen field.
   */
  private final KeyValuesWithActionModule module;

  private final Provider<LabelResolver> labelResolverProvider;

  private final Provider<JalveLixManager> jalveLixManagerProvider;

  public KeyValuesWithActionModule_ProvideCondividiDelegateFactory(
      KeyValuesWithActionModule module, Provider<LabelResolver> labelResolverProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    this.module = module;
    this.labelResolverProvider = labelResolverProvider;
    this.jalveLixManagerProvider = jalveLixManagerProvider;
  }

  @Override
  public DetailDataSource get() {
    // Both dependencies are fetched before the module's switch runs, even for screens where the
    // stub ignores them.
    return provideCondividiDelegate(module, labelResolverProvider.get(), jalveLixManagerProvider.get());
  }

  public static KeyValuesWithActionModule_ProvideCondividiDelegateFactory create(
      KeyValuesWithActionModule module, Provider<LabelResolver> labelResolverProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    return new KeyValuesWithActionModule_ProvideCondividiDelegateFactory(module, labelResolverProvider, jalveLixManagerProvider);
  }

  public static DetailDataSource provideCondividiDelegate(KeyValuesWithActionModule instance,
      LabelResolver labelResolver, JalveLixManager jalveLixManager) {
    // The module method either returns an object or throws, so this null check guards only against
    // a module that returns null.
    return Objects.requireNonNull(instance.provideCondividiDelegate(labelResolver, jalveLixManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
