/*
 * Provides a new RttiExceptionResponseDeserializer on each get() call with no dependencies;
 * because the factory holds no state, create() hands out the one shared INSTANCE.
 */
package com.cyvaren.mobile.sdk.capture.check;

import dagger.internal.Factory;

public final class CheckCaptureModule_RttiExceptionResponseDeserializer_Factory implements Factory<CheckCaptureModule.RttiExceptionResponseDeserializer> {
  private static final CheckCaptureModule_RttiExceptionResponseDeserializer_Factory INSTANCE = new CheckCaptureModule_RttiExceptionResponseDeserializer_Factory();

  @Override
  public CheckCaptureModule.RttiExceptionResponseDeserializer get() {
    return newRttiExceptionResponseDeserializer();
  }

  public static CheckCaptureModule_RttiExceptionResponseDeserializer_Factory create() {
    return INSTANCE;
  }

  /**
   * Constructs the nested deserializer directly and caches nothing, so two lookups yield two
   * distinct objects.
   */
  public static CheckCaptureModule.RttiExceptionResponseDeserializer newRttiExceptionResponseDeserializer() {
    return new CheckCaptureModule.RttiExceptionResponseDeserializer();
  }
}
