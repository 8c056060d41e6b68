/*
 * Hands out a CaptureController by taking a CaptureControllerImpl from the injected provider and
 * passing it to OnDeviceExtractionModule.provideCaptureController, so the module decides which
 * object is exposed under the interface type. get and provideInstance share this one path. The
 * static proxy lets the same module call run without a factory instance.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.capture.CaptureController;
import com.cyvaren.mobile.sdk.captureimpl.CaptureControllerImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CaptureControllerFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<CaptureControllerImpl> provider;

    public CaptureControllerFactory(OnDeviceExtractionModule module, Provider<CaptureControllerImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public CaptureController provideInstance() {
        return proxyProvideCaptureController(this.module, this.provider.get());
    }

    public static CaptureControllerFactory create(OnDeviceExtractionModule module, Provider<CaptureControllerImpl> provider) {
        return new CaptureControllerFactory(module, provider);
    }

    public static CaptureController proxyProvideCaptureController(OnDeviceExtractionModule instance, CaptureControllerImpl captureController) {
        // requireNonNull turns a null from the module into an immediate NullPointerException
        // carrying this message.
        return Objects.requireNonNull(instance.provideCaptureController(captureController), "Cannot return null from a non-@Nullable @Provides method");
    }
}
