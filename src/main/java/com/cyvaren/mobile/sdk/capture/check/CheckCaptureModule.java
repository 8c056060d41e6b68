package com.cyvaren.mobile.sdk.capture.check;

/**
 * Part of the SDK, with the members its callers use.
 */
@dagger.Module
public class CheckCaptureModule {

    @dagger.Provides
    public String getUriKta() { return null; }

    @dagger.Provides
    public String getUriRtti() { return null; }

    public static class KtaExceptionResponseDeserializer implements com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer {
        @Override
        public com.cyvaren.mobile.sdk.capture.extraction.ExceptionResponse deserialize(String a0) {
            return new com.cyvaren.mobile.sdk.capture.extraction.ExceptionResponseImpl(new Exception(a0));
        }
    }

    public static class RttiExceptionResponseDeserializer implements com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer {
        @Override
        public com.cyvaren.mobile.sdk.capture.extraction.ExceptionResponse deserialize(String a0) {
            return new com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiExceptionResponse(a0);
        }
    }
}
