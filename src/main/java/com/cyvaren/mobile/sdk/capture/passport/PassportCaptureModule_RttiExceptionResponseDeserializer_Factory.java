package com.cyvaren.mobile.sdk.capture.passport;

import dagger.internal.Factory;

/**
 * Holds no state, so one shared INSTANCE serves every create() call. get() still builds a new
 * RttiExceptionResponseDeserializer each time.
 */
public final class PassportCaptureModule_RttiExceptionResponseDeserializer_Factory implements Factory<PassportCaptureModule.RttiExceptionResponseDeserializer> {

  private static final PassportCaptureModule_RttiExceptionResponseDeserializer_Factory INSTANCE = new PassportCaptureModule_RttiExceptionResponseDeserializer_Factory();

  @Override
  public PassportCaptureModule.RttiExceptionResponseDeserializer get() {
    return new PassportCaptureModule.RttiExceptionResponseDeserializer();
  }

  public static PassportCaptureModule_RttiExceptionResponseDeserializer_Factory create() {
    return INSTANCE;
  }

  public static PassportCaptureModule.RttiExceptionResponseDeserializer newRttiExceptionResponseDeserializer() {
    return new PassportCaptureModule.RttiExceptionResponseDeserializer();
  }
}
