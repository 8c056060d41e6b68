/*
 * Provides an IExceptionResponseDeserializer by calling the module's no-argument
 * getOnDeviceExceptionResponseDeserializer, so the module instance given at construction is the
 * only dependency.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer;

import dagger.internal.Factory;

import java.util.Objects;

public final class PassportCaptureModule_GetOnDeviceExceptionResponseDeserializerFactory implements Factory<IExceptionResponseDeserializer> {
  private final PassportCaptureModule module;

  public PassportCaptureModule_GetOnDeviceExceptionResponseDeserializerFactory(
      PassportCaptureModule module) {
    this.module = module;
  }

  @Override
  public IExceptionResponseDeserializer get() {
    // Each get call goes back to the module, and a null return raises NullPointerException rather
    // than reaching the consumer.
    return Objects.requireNonNull(
        module.getOnDeviceExceptionResponseDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PassportCaptureModule_GetOnDeviceExceptionResponseDeserializerFactory create(PassportCaptureModule module) {
    return new PassportCaptureModule_GetOnDeviceExceptionResponseDeserializerFactory(module);
  }

  /**
   * Static path for callers that hold the module but no factory, with the same null check.
   */
  public static IExceptionResponseDeserializer proxyGetOnDeviceExceptionResponseDeserializer(PassportCaptureModule module) {
    return Objects.requireNonNull(
        module.getOnDeviceExceptionResponseDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
