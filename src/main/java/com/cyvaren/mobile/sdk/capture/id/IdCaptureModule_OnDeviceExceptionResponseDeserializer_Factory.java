/*
 * Creates OnDeviceExceptionResponseDeserializer instances for Dagger; the factory holds no state,
 * so one shared instance serves every create() call.
 */
package com.cyvaren.mobile.sdk.capture.id;

import dagger.internal.Factory;

public final class IdCaptureModule_OnDeviceExceptionResponseDeserializer_Factory implements Factory<IdCaptureModule.OnDeviceExceptionResponseDeserializer> {
  @Override
  public IdCaptureModule.OnDeviceExceptionResponseDeserializer get() {
    // A new deserializer on every call; nothing is cached.
    return new IdCaptureModule.OnDeviceExceptionResponseDeserializer();
  }

  public static IdCaptureModule_OnDeviceExceptionResponseDeserializer_Factory create() {
    // The holder's class initialization builds the shared factory lazily and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    static final IdCaptureModule_OnDeviceExceptionResponseDeserializer_Factory INSTANCE = new IdCaptureModule_OnDeviceExceptionResponseDeserializer_Factory();
  }
}
