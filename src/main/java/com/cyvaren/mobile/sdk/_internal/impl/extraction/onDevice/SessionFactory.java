/*
 * Wraps a capture SessionStage, drawn from the injected Provider, in the PipelineStage that
 * OnDeviceModule.provideSessionStage returns, refusing a null result.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.capture.SessionStage;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SessionFactory implements Factory
{
  private final OnDeviceModule module;

  /**
   * Asked for a SessionStage on every provideValue call; whether stages are shared is up to this
   * provider.
   */
  private final Provider<com.cyvaren.mobile.sdk.capture.SessionStage> provider;

  public SessionFactory(OnDeviceModule module, Provider<com.cyvaren.mobile.sdk.capture.SessionStage> provider) { 
    this.module = module;
    this.provider = provider;
  }

  /**
   * For callers already holding a SessionStage; it bypasses the Provider but keeps the null check.
   */
  public static com.cyvaren.mobile.sdk.pipeline.PipelineStage provide(OnDeviceModule module, com.cyvaren.mobile.sdk.capture.SessionStage stage) {
    com.cyvaren.mobile.sdk.pipeline.PipelineStage result = module.provideSessionStage(stage);
    // A null result throws NullPointerException with this message.
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public com.cyvaren.mobile.sdk.pipeline.PipelineStage provideValue() {
    com.cyvaren.mobile.sdk.pipeline.PipelineStage result = module.provideSessionStage(provider.get());
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public Object get() {
    return provideValue();
  }

  public static SessionFactory create(OnDeviceModule module, Provider<com.cyvaren.mobile.sdk.capture.SessionStage> provider) {
    // Plain wrapper over the constructor; no argument checks.
    return new SessionFactory(module, provider);
  }
}
