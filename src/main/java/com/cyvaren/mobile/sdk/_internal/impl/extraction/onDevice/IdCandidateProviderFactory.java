/*
 * Supplies an IdCandidate to Dagger. OnDeviceExtractionModule.provideIdCandidate decides between
 * an IdCandidateOverride and a default candidate. Every get() pulls fresh values from both
 * providers and calls the static provideCandidate, which throws instead of returning null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.classification.IdCandidate;
import com.cyvaren.mobile.sdk.overrides.IdCandidateOverride;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdCandidateProviderFactory implements Factory<IdCandidate> {
  private final OnDeviceExtractionModule module;

  private final Provider<IdCandidateOverride> dependencyProvider;

  /**
   * Supplies the default IdCandidate, passed to the module as defaultStub.
   */
  private final Provider<IdCandidate> provider;

  public IdCandidateProviderFactory(OnDeviceExtractionModule module,
      Provider<IdCandidateOverride> dependencyProvider, Provider<IdCandidate> provider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.provider = provider;
  }

  @Override
  public IdCandidate get() {
    return createCandidate();
  }

  public IdCandidate createCandidate() {
    // Both providers are queried on each call, so the candidate is rebuilt every time.
    return provideCandidate(module, dependencyProvider.get(), provider.get());
  }

  public static IdCandidateProviderFactory create(OnDeviceExtractionModule module,
      Provider<IdCandidateOverride> dependencyProvider, Provider<IdCandidate> provider) {
    return new IdCandidateProviderFactory(module, dependencyProvider, provider);
  }

  public static IdCandidate provideCandidate(OnDeviceExtractionModule instance,
      IdCandidateOverride dependency, IdCandidate defaultStub) {
    // A null result throws NullPointerException with the message below.
    return Objects.requireNonNull(instance.provideIdCandidate(dependency, defaultStub),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
