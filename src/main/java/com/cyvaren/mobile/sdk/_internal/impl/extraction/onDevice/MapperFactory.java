/*
 * Provides the IdMapper interface by passing an OnDeviceIdMapper from the injected Provider to
 * OnDeviceModule.provideIdMapper, failing on a null result.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdMapper;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MapperFactory implements Factory
{
  private final OnDeviceModule module;

  private final Provider<OnDeviceIdMapper> provider;

  /**
   * Stores both references unchecked; a null module or provider surfaces as a NullPointerException
   * only on the first get().
   */
  public MapperFactory(OnDeviceModule module, Provider<OnDeviceIdMapper> provider) { 
    this.module = module;
    this.provider = provider;
  }

  /**
   * For callers that already hold an OnDeviceIdMapper; same module call and null check as
   * provideValue.
   */
  public static com.cyvaren.mobile.sdk._internal.extraction.id.IdMapper provide(OnDeviceModule module, OnDeviceIdMapper mapper) {
    com.cyvaren.mobile.sdk._internal.extraction.id.IdMapper result = module.provideIdMapper(mapper);
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public com.cyvaren.mobile.sdk._internal.extraction.id.IdMapper provideValue() {
    com.cyvaren.mobile.sdk._internal.extraction.id.IdMapper result = module.provideIdMapper(provider.get());
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Returns Object since Factory is implemented raw; callers cast to IdMapper.
   */
  @Override
  public Object get() {
    return provideValue();
  }

  public static MapperFactory create(OnDeviceModule module, Provider<OnDeviceIdMapper> provider) {
    return new MapperFactory(module, provider);
  }
}
