/*
 * Supplies an IdTemplate to Dagger. OnDeviceExtractionModule picks between an IdTemplateOverride
 * and a default template. Each get() reads both providers, calls the static provideIdTemplate, and
 * throws if the module returns null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdTemplate;
import com.cyvaren.mobile.sdk.overrides.IdTemplateOverride;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdTemplateProviderFactory implements Factory<IdTemplate> {
  private final OnDeviceExtractionModule module;

  private final Provider<IdTemplateOverride> dependencyProvider;

  /**
   * Source of the default IdTemplate, passed as defaultStub.
   */
  private final Provider<IdTemplate> provider;

  public IdTemplateProviderFactory(OnDeviceExtractionModule module,
      Provider<IdTemplateOverride> dependencyProvider, Provider<IdTemplate> provider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.provider = provider;
  }

  @Override
  public IdTemplate get() {
    return createIdTemplate();
  }

  public IdTemplate createIdTemplate() {
    // The override provider is read first. Neither value is cached, so each call may see new
    // instances.
    return provideIdTemplate(module, dependencyProvider.get(), provider.get());
  }

  public static IdTemplateProviderFactory create(OnDeviceExtractionModule module,
      Provider<IdTemplateOverride> dependencyProvider, Provider<IdTemplate> provider) {
    return new IdTemplateProviderFactory(module, dependencyProvider, provider);
  }

  public static IdTemplate provideIdTemplate(OnDeviceExtractionModule instance,
      IdTemplateOverride dependency, IdTemplate defaultStub) {
    // A null template causes NullPointerException with this message.
    return Objects.requireNonNull(instance.provideIdTemplate(dependency, defaultStub),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
