/*
 * Supplies a Classifier to Dagger by letting OnDeviceExtractionModule choose between a
 * ClassifierOverride and a default Classifier. Each get() reads one value from each injected
 * provider and passes both, with the module, to the static provideClassifier. That method then
 * rejects a null result.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.engine.Classifier;
import com.cyvaren.mobile.sdk.overrides.ClassifierOverride;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ClassifierProviderFactory implements Factory<Classifier> {
  private final OnDeviceExtractionModule module;

  /**
   * The override is read again on every get(). Nothing is cached here, so each call sees the
   * provider's current value.
   */
  private final Provider<ClassifierOverride> dependencyProvider;

  private final Provider<Classifier> provider;

  public ClassifierProviderFactory(OnDeviceExtractionModule module,
      Provider<ClassifierOverride> dependencyProvider, Provider<Classifier> provider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.provider = provider;
  }

  @Override
  public Classifier get() {
    return createClassifier();
  }

  public Classifier createClassifier() {
    return provideClassifier(module, dependencyProvider.get(), provider.get());
  }

  public static ClassifierProviderFactory create(OnDeviceExtractionModule module,
      Provider<ClassifierOverride> dependencyProvider, Provider<Classifier> provider) {
    return new ClassifierProviderFactory(module, dependencyProvider, provider);
  }

  public static Classifier provideClassifier(OnDeviceExtractionModule instance,
      ClassifierOverride dependency, Classifier defaultStub) {
    // If the module returns null, this throws NullPointerException with the message below, so the
    // null never reaches the injection site.
    return Objects.requireNonNull(instance.provideClassifier(dependency, defaultStub),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
