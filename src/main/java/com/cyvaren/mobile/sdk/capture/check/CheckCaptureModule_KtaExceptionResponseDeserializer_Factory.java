/*
 * Provides a new KtaExceptionResponseDeserializer on each get() call with no dependencies; because
 * the factory holds no state, create() hands out the one shared INSTANCE.
 */
package com.cyvaren.mobile.sdk.capture.check;

import dagger.internal.Factory;

public final class CheckCaptureModule_KtaExceptionResponseDeserializer_Factory implements Factory<CheckCaptureModule.KtaExceptionResponseDeserializer> {
  private static final CheckCaptureModule_KtaExceptionResponseDeserializer_Factory INSTANCE = new CheckCaptureModule_KtaExceptionResponseDeserializer_Factory();

  @Override
  public CheckCaptureModule.KtaExceptionResponseDeserializer get() {
    return newKtaExceptionResponseDeserializer();
  }

  public static CheckCaptureModule_KtaExceptionResponseDeserializer_Factory create() {
    return INSTANCE;
  }

  /**
   * Constructs the nested deserializer directly and caches nothing, so two lookups yield two
   * distinct objects.
   */
  public static CheckCaptureModule.KtaExceptionResponseDeserializer newKtaExceptionResponseDeserializer() {
    return new CheckCaptureModule.KtaExceptionResponseDeserializer();
  }
}
