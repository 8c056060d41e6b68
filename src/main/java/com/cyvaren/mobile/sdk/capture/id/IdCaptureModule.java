package com.cyvaren.mobile.sdk.capture.id;

import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceExtractionServer;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiJsonExactionHelper;
import com.cyvaren.mobile.sdk.capture.parameter.IParameters;
import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;
import com.cyvaren.mobile.sdk.capture.parameter.ProcessingParameters;

/**
 * Part of the SDK, with the members its callers use.
 */
@dagger.Module
public class IdCaptureModule {

    @dagger.Provides
    public String getUriKta() { return null; }

    @dagger.Provides
    public ProcessingParameters getProcessingParameters(ProcessingParameters a0) { return a0; }

    @dagger.Provides
    public IJsonExactionHelper getIJsonExactionHelperKta(KtaJsonExactionHelper a0) { return a0; }

    @dagger.Provides
    public LookAndFeelParameters getLookAndFeelParameters(LookAndFeelParameters a0) { return a0; }

    @dagger.Provides
    public IParameters getIParameters(IdParameters a0) { return a0; }

    @dagger.Provides
    public IJsonExactionHelper getIJsonExactionHelperRtti(RttiJsonExactionHelper a0) { return a0; }

    @dagger.Provides
    public String getUriRtti() { return null; }

    @dagger.Provides
    public IIdExtractionServer getIIdExtractionServerRtti(RttiIdExtractor a0) { return a0; }

    @dagger.Provides
    public IIdExtractionServer getIIdExtractionServerOnDevice(OnDeviceExtractionServer a0) { return a0; }

    public static class KtaExceptionResponseDeserializer implements com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer {
        @Override
        public com.cyvaren.mobile.sdk.capture.extraction.ExceptionResponse deserialize(String a0) {
            return new com.cyvaren.mobile.sdk.capture.extraction.ExceptionResponseImpl(new Exception(a0));
        }
    }

    public static class OnDeviceExceptionResponseDeserializer implements com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer {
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
