package com.cyvaren.mobile.sdk.capture.passport;

import android.content.Context;

import com.cyvaren.kmc.ken.engines.IPassportDetector;
import com.cyvaren.kmc.ken.engines.PassportDetector;
import com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer;
import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;
import com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceExtractionServer;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiExceptionResponse;
import com.cyvaren.mobile.sdk.capture.extraction.ExceptionResponse;
import com.cyvaren.mobile.sdk.capture.extraction.ExceptionResponseImpl;
import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;
import com.cyvaren.mobile.sdk.qualifiers.Undecorated;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * The passport capture graph: detector, extraction servers and their answer readers.
 */
@Module
public class PassportCaptureModule {

    /**
     * No KTA or RTTI server address is configured in this build.
     */
    @Provides
    public String getUriKta() {
        return null;
    }

    @Provides
    @Named("uriRtti")
    public String getUriRtti() {
        return null;
    }

    @Provides
    public IPassportDeserializer getOnDevicePassportDeserializer(OnDevicePassportDeserializer deserializer) {
        return deserializer;
    }

    @Provides
    public IExceptionResponseDeserializer getOnDeviceExceptionResponseDeserializer() {
        return new OnDeviceExceptionResponseDeserializer();
    }

    @Provides
    public IExtractionServer getOnDeviceExtractionServer(PassportOnDeviceExtractionServer server) {
        return server;
    }

    @Provides
    public LookAndFeelParameters getLookAndFeelParameters(@Undecorated LookAndFeelParameters parameters) {
        return parameters;
    }

    @Provides
    public IPassportDetector getIPassportDetector(PassportDetector detector) {
        return detector;
    }

    @Provides
    @Named("rtti")
    public IPassportDeserializer getIPassportDeserializerRtti(Context context, RttiPassportExtractor extractor) {
        return extractor;
    }

    public static class KtaExceptionResponseDeserializer implements IExceptionResponseDeserializer {
        @Override
        public ExceptionResponse deserialize(String body) {
            return new ExceptionResponseImpl(new Exception(body));
        }
    }

    public static class RttiExceptionResponseDeserializer implements IExceptionResponseDeserializer {
        @Override
        public ExceptionResponse deserialize(String body) {
            return new RttiExceptionResponse(body);
        }
    }

    public static class OnDeviceExceptionResponseDeserializer implements IExceptionResponseDeserializer {
        @Override
        public ExceptionResponse deserialize(String body) {
            return new ExceptionResponseImpl(new Exception(body));
        }
    }

    public static class OnDevicePassportDeserializer implements IPassportDeserializer {
        private final Context context;

        public OnDevicePassportDeserializer(Context context) {
            this.context = context;
        }
    }

    public static class PassportOnDeviceExtractionServer extends OnDeviceExtractionServer {
        private final Context context;

        public PassportOnDeviceExtractionServer(Context context) {
            this.context = context;
        }
    }
}
