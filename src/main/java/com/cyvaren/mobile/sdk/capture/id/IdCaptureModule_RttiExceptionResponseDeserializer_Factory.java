/*
 * Creates RttiExceptionResponseDeserializer instances for Dagger; the factory holds no state, so
 * one shared instance serves every create() call.
 */
package com.cyvaren.mobile.sdk.capture.id;

import dagger.internal.Factory;

public final class IdCaptureModule_RttiExceptionResponseDeserializer_Factory implements Factory<IdCaptureModule.RttiExceptionResponseDeserializer> {
  @Override
  public IdCaptureModule.RttiExceptionResponseDeserializer get() {
    // A new deserializer on every call; this factory never caches it.
    return new IdCaptureModule.RttiExceptionResponseDeserializer();
  }

  public static IdCaptureModule_RttiExceptionResponseDeserializer_Factory create() {
    // The holder class is initialized on first access, so the shared factory is built lazily, and
    // JVM class initialization makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static IdCaptureModule.RttiExceptionResponseDeserializer newRttiExceptionResponseDeserializer() {
    return new IdCaptureModule.RttiExceptionResponseDeserializer();
  }

  private static final class InstanceHolder {
    static final IdCaptureModule_RttiExceptionResponseDeserializer_Factory INSTANCE = new IdCaptureModule_RttiExceptionResponseDeserializer_Factory();
  }
}
