/*
 * Supplies a Handler2 by passing a UuidIdGenerator from the injected provider to
 * CaptureModule.provideImageProcessingH, and throws a NullPointerException if that returns null.
 * provideHandler performs the same call and check for a caller that holds a UuidIdGenerator, and
 * create only wraps the constructor.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.Handler2;
import com.cyvaren.mobile.sdk._internal.impl.UuidIdGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandlerFactory implements Factory<Handler2> {
  private final CaptureModule module;

  private final Provider<UuidIdGenerator> provider;

  public HandlerFactory(CaptureModule module, Provider<UuidIdGenerator> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Handler2 get() {
    Handler2 result = module.provideImageProcessingH(provider.get());
    // Failing here keeps get() from ever returning null, so code that receives a Handler2 from it
    // needs no null check of its own.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static HandlerFactory create(CaptureModule module,
      Provider<UuidIdGenerator> provider) {
    return new HandlerFactory(module, provider);
  }

  public static Handler2 provideHandler(CaptureModule instance, UuidIdGenerator idGenerator) {
    Handler2 result = instance.provideImageProcessingH(idGenerator);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
