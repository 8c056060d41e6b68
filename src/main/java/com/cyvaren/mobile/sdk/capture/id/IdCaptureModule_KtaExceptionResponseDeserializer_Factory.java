/*
 * Creates KtaExceptionResponseDeserializer instances for Dagger; the factory holds no state, so
 * one shared instance serves every create() call.
 */
package com.cyvaren.mobile.sdk.capture.id;

import dagger.internal.Factory;

public final class IdCaptureModule_KtaExceptionResponseDeserializer_Factory implements Factory<IdCaptureModule.KtaExceptionResponseDeserializer> {
  @Override
  public IdCaptureModule.KtaExceptionResponseDeserializer get() {
    // A new deserializer on every call; this factory never caches it.
    return new IdCaptureModule.KtaExceptionResponseDeserializer();
  }

  public static IdCaptureModule_KtaExceptionResponseDeserializer_Factory create() {
    // The holder class is initialized on first access, so the shared factory is built lazily, and
    // JVM class initialization makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static IdCaptureModule.KtaExceptionResponseDeserializer newKtaExceptionResponseDeserializer() {
    return new IdCaptureModule.KtaExceptionResponseDeserializer();
  }

  private static final class InstanceHolder {
    static final IdCaptureModule_KtaExceptionResponseDeserializer_Factory INSTANCE = new IdCaptureModule_KtaExceptionResponseDeserializer_Factory();
  }
}
