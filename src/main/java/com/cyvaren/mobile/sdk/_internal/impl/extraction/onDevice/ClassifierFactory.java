/*
 * Produces the engine Classifier by passing a BaseFragment from the injected Provider to
 * OnDeviceModule.provideClassifier and rejecting a null result.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.engine.Classifier;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ClassifierFactory implements Factory
{
  private final OnDeviceModule module;

  /**
   * Asked for a BaseFragment on each provideValue call; the factory caches nothing, so any reuse
   * rests with this provider.
   */
  private final Provider<BaseFragment> provider;

  public ClassifierFactory(OnDeviceModule module, Provider<BaseFragment> provider) { 
    this.module = module;
    this.provider = provider;
  }

  public static com.cyvaren.mobile.sdk.engine.Classifier provide(OnDeviceModule module, BaseFragment fragment) {
    com.cyvaren.mobile.sdk.engine.Classifier result = module.provideClassifier(fragment);
    // Throws NullPointerException with this message when the module returns null, so dependents
    // never receive a missing Classifier.
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public com.cyvaren.mobile.sdk.engine.Classifier provideValue() {
    com.cyvaren.mobile.sdk.engine.Classifier result = module.provideClassifier(provider.get());
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public Object get() {
    return provideValue();
  }

  public static ClassifierFactory create(OnDeviceModule module, Provider<BaseFragment> provider) {
    return new ClassifierFactory(module, provider);
  }
}
