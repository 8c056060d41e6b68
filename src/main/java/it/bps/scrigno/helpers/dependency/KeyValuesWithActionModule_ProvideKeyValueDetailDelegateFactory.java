/*
 * Produces a KeyValueDetailProvider by calling the instance method provideKeyValueDetailDelegate
 * on a stored KeyValuesWithActionModule, passing in a resolved LabelResolver and JalveLixManager.
 * Unlike the static-method factories, this one needs the module object at construction as well as
 * the two providers. get() resolves both dependencies on each call and routes them through the
 * static helper, which also takes the module as its first argument. Nothing is cached between
 * calls.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.jalvelix.JalveLixManager;

import java.util.Objects;

import javax.inject.Provider;

import app.jalvelix.presenter.shared.KeyValueDetailProvider;

public final class KeyValuesWithActionModule_ProvideKeyValueDetailDelegateFactory implements Factory<KeyValueDetailProvider> {
  /**
   * This reference is used on every get(); if it is null, the call in
   * provideKeyValueDetailDelegate throws NullPointerException at get() time, not at construction.
   */
  private final KeyValuesWithActionModule module;

  private final Provider<LabelResolver> labelResolverProvider;

  private final Provider<JalveLixManager> jalveLixManagerProvider;

  public KeyValuesWithActionModule_ProvideKeyValueDetailDelegateFactory(
      KeyValuesWithActionModule module, Provider<LabelResolver> labelResolverProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    this.module = module;
    this.labelResolverProvider = labelResolverProvider;
    this.jalveLixManagerProvider = jalveLixManagerProvider;
  }

  @Override
  public KeyValueDetailProvider get() {
    // The module is passed as it was given; only the two providers are queried, label resolver
    // first.
    return provideKeyValueDetailDelegate(module, labelResolverProvider.get(), jalveLixManagerProvider.get());
  }

  public static KeyValuesWithActionModule_ProvideKeyValueDetailDelegateFactory create(
      KeyValuesWithActionModule module, Provider<LabelResolver> labelResolverProvider,
      Provider<JalveLixManager> jalveLixManagerProvider) {
    return new KeyValuesWithActionModule_ProvideKeyValueDetailDelegateFactory(module, labelResolverProvider, jalveLixManagerProvider);
  }

  public static KeyValueDetailProvider provideKeyValueDetailDelegate(
      KeyValuesWithActionModule instance, LabelResolver labelResolver,
      JalveLixManager jalveLixManager) {
    // A null module result is rejected with NullPointerException and this message.
    return Objects.requireNonNull(instance.provideKeyValueDetailDelegate(labelResolver, jalveLixManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
