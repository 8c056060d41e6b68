/*
 * Produces an IIdExtractor for the dependency graph by passing the OnDeviceIdExtractor from its
 * provider to the module's provideOnDeviceIdExtractor and rejecting a null return. get delegates
 * to provideIdExtractor. The static proxy repeats the module call with caller-supplied arguments.
 * OnDeviceExtractionServerFactory and OnDeviceExtractionServerMembersInjector take a Provider of
 * IIdExtractor, which this factory can fill.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;
import com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger factory for the {@link IIdExtractor} provided by {@link OnDeviceExtractionModule}.
 */
public final class IdExtractorFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<OnDeviceIdExtractor> onDeviceIdExtractorProvider;

  public IdExtractorFactory(OnDeviceExtractionModule module,
      Provider<OnDeviceIdExtractor> onDeviceIdExtractorProvider) {
    this.module = module;
    this.onDeviceIdExtractorProvider = onDeviceIdExtractorProvider;
  }

  @Override
  public Object get() {
    return provideIdExtractor();
  }

  /**
   * An OnDeviceIdExtractor is requested from the provider on every call. If the module returns
   * null, NullPointerException is thrown with the fixed message.
   */
  public IIdExtractor provideIdExtractor() {
    return Objects.requireNonNull(module.provideOnDeviceIdExtractor(onDeviceIdExtractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IdExtractorFactory create(OnDeviceExtractionModule module,
      Provider<OnDeviceIdExtractor> onDeviceIdExtractorProvider) {
    return new IdExtractorFactory(module, onDeviceIdExtractorProvider);
  }

  /**
   * Static form of the same module call for callers that already hold the module and the
   * OnDeviceIdExtractor.
   */
  public static IIdExtractor proxyProvideIdExtractor(OnDeviceExtractionModule instance,
      OnDeviceIdExtractor onDeviceIdExtractor) {
    return Objects.requireNonNull(instance.provideOnDeviceIdExtractor(onDeviceIdExtractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
