/*
 * Yields the CaptureService that OnDeviceExtractionModule.provideCaptureService produces from a
 * CaptureServiceImpl obtained through the provider; get forwards to provideInstance, which
 * forwards to the static proxy.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.capture.CaptureService;
import com.cyvaren.mobile.sdk.imaging.CaptureServiceImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CaptureServiceFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<CaptureServiceImpl> provider;

    public CaptureServiceFactory(OnDeviceExtractionModule module, Provider<CaptureServiceImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    /**
     * Calls provider.get on every request, so whether two requests share a CaptureServiceImpl
     * depends on how that provider is bound, not on this class.
     */
    public CaptureService provideInstance() {
        return proxyProvideCaptureService(this.module, this.provider.get());
    }

    /**
     * Static creator equivalent to the constructor; neither checks its arguments, so a null module
     * or provider only fails at the first get.
     */
    public static CaptureServiceFactory create(OnDeviceExtractionModule module, Provider<CaptureServiceImpl> provider) {
        return new CaptureServiceFactory(module, provider);
    }

    public static CaptureService proxyProvideCaptureService(OnDeviceExtractionModule instance, CaptureServiceImpl captureService) {
        return Objects.requireNonNull(instance.provideCaptureService(captureService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
