/*
 * Exposes an OnDeviceProcessor, obtained from the injected Provider, as the engine Processor built
 * by OnDeviceModule.provideProcessor, refusing a null result.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.engine.Processor;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ProcessorFactory implements Factory
{
  private final OnDeviceModule module;

  /**
   * Read once per provideValue call; the factory stores no processor, so reuse depends on this
   * provider.
   */
  private final Provider<OnDeviceProcessor> provider;

  public ProcessorFactory(OnDeviceModule module, Provider<OnDeviceProcessor> provider) { 
    this.module = module;
    this.provider = provider;
  }

  public static com.cyvaren.mobile.sdk.engine.Processor provide(OnDeviceModule module, OnDeviceProcessor processor) {
    com.cyvaren.mobile.sdk.engine.Processor result = module.provideProcessor(processor);
    // If the module returns null, NullPointerException with this message is thrown here.
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public com.cyvaren.mobile.sdk.engine.Processor provideValue() {
    com.cyvaren.mobile.sdk.engine.Processor result = module.provideProcessor(provider.get());
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public Object get() {
    return provideValue();
  }

  /**
   * Plain wrapper over the constructor, with no argument checks.
   */
  public static ProcessorFactory create(OnDeviceModule module, Provider<OnDeviceProcessor> provider) {
    return new ProcessorFactory(module, provider);
  }
}
