/*
 * Supplies a CameraFrameSource to Dagger by handing a CameraFrameSourceImpl to the module's
 * provideCameraM and returning what it gives back. The instance-based get path pulls the
 * implementation from the stored provider, while the static path takes one from the caller. Both
 * paths reject a null result.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.CameraFrameSource;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraFrameSourceImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory for providing the camera frame source
 */
public final class CameraSettingsFactory implements Factory<CameraFrameSource> {

	/**
	 * Module used to provide parameters
	 */
	private final CaptureModule module;

	/**
	 * Provider of CameraFrameSourceImpl
	 */
	private final Provider<CameraFrameSourceImpl> provider;

	/**
	 * Constructor for CameraSettings Factory
	 * @param module					Module used to provide parameters
	 * @param provider					Provider of CameraFrameSourceImpl
	 */
	public CameraSettingsFactory(final CaptureModule module, final Provider<CameraFrameSourceImpl> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static CameraSettingsFactory create(final CaptureModule module, final Provider<CameraFrameSourceImpl> provider) {
		return new CameraSettingsFactory(module, provider);
	}

	@Override
	public CameraFrameSource get() {
		// Each call asks the provider for an implementation again, so whether instances are shared
		// is decided by the provider passed in, not here.
		return createCameraSettings();
	}

	/**
	 * Lets callers that already hold an implementation skip the provider entirely.
	 */
	public static CameraFrameSource provideCameraSettings(final CaptureModule module, final CameraFrameSourceImpl impl) {
		final CameraFrameSource settings = module.provideCameraM(impl);
		// A null from the module throws NullPointerException here, so callers never receive null.
		return Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable @Provides method");
	}

	public CameraFrameSource createCameraSettings() {
		final CameraFrameSource settings = module.provideCameraM(provider.get());
		return Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable @Provides method");
	}
}
