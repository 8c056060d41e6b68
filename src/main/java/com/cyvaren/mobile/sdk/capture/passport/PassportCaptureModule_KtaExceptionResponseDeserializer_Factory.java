/*
 * Builds PassportCaptureModule.KtaExceptionResponseDeserializer with its no-argument constructor;
 * the factory holds no state, so create hands out one shared factory.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import dagger.internal.Factory;

public final class PassportCaptureModule_KtaExceptionResponseDeserializer_Factory implements Factory<PassportCaptureModule.KtaExceptionResponseDeserializer> {

  private static final PassportCaptureModule_KtaExceptionResponseDeserializer_Factory INSTANCE = new PassportCaptureModule_KtaExceptionResponseDeserializer_Factory();

  @Override
  public PassportCaptureModule.KtaExceptionResponseDeserializer get() {
    // Every get returns a new deserializer, since nothing here caches it.
    return new PassportCaptureModule.KtaExceptionResponseDeserializer();
  }

  public static PassportCaptureModule_KtaExceptionResponseDeserializer_Factory create() {
    return INSTANCE;
  }

  /**
   * Direct construction for callers that do not go through the factory.
   */
  public static PassportCaptureModule.KtaExceptionResponseDeserializer newKtaExceptionResponseDeserializer() {
    return new PassportCaptureModule.KtaExceptionResponseDeserializer();
  }
}
