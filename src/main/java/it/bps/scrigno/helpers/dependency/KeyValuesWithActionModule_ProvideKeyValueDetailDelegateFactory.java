package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.jalvelix.JalveLixManager;

import java.util.Objects;

import javax.inject.Provider;

import app.jalvelix.presenter.shared.KeyValueDetailProvider;

/**
 * Calls provideKeyValueDetailDelegate on a KeyValuesWithActionModule instance rather than
 * statically, so the module has to be supplied.
 */
public final class KeyValuesWithActionModule_ProvideKeyValueDetailDelegateFactory implements Factory<KeyValueDetailProvider> {
  private final KeyValuesWithActionModule module;

  private final Provider<LabelResolver> resourceProvider;

  private final Provider<JalveLixManager> jalveLixManagerProvider;

  public KeyValuesWithActionModule_ProvideKeyValueDetailDelegateFactory(
      KeyValuesWithActionModule module, Provider<LabelResolver> resourceProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    // The module is held directly, not through a Provider, so every get() uses this same instance.
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.jalveLixManagerProvider = jalveLixManagerProvider;
  }

  @Override
  public KeyValueDetailProvider get() {
    // The two providers are resolved again on each call, label resolver first; only the module is
    // shared.
    return provideKeyValueDetailDelegate(module, resourceProvider.get(), jalveLixManagerProvider.get());
  }

  public static KeyValuesWithActionModule_ProvideKeyValueDetailDelegateFactory create(
      KeyValuesWithActionModule module, Provider<LabelResolver> resourceProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    return new KeyValuesWithActionModule_ProvideKeyValueDetailDelegateFactory(module, resourceProvider, jalveLixManagerProvider);
  }

  public static KeyValueDetailProvider provideKeyValueDetailDelegate(
      KeyValuesWithActionModule instance, LabelResolver resource,
      JalveLixManager jalveLixManager) {
    // A null instance makes this call throw; a null result throws NullPointerException with this
    // message.
    return Objects.requireNonNull(instance.provideKeyValueDetailDelegate(resource, jalveLixManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
