package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.CameraPreview;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraPreviewImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory to create the camera preview
 */
public final class CameraControllerFactory implements Factory<CameraPreview> {

	/**
	 * Module to be used to provide the parameters
	 */
	private final CaptureModule module;

	/**
	 * Provider for CameraPreviewImpl
	 */
	private final Provider<CameraPreviewImpl> provider;

	/**
	 * Constructor for the camera factory
	 * @param module					Module to be used
	 * @param provider					Provider to supply the camera preview
	 */
	public CameraControllerFactory(final CaptureModule module, final Provider<CameraPreviewImpl> provider) {
		// Despite the class name, this factory supplies a CameraPreview through
		// provideCameraPreview. The arguments are stored unchecked.
		this.module = module;
		this.provider = provider;
	}

	public static CameraControllerFactory create(final CaptureModule module, final Provider<CameraPreviewImpl> provider) {
		return new CameraControllerFactory(module, provider);
	}

	/**
	 * Every call resolves a CameraPreviewImpl and wraps it again, with no caching in this class.
	 */
	@Override
	public CameraPreview get() {
		return createCameraController();
	}

	/**
	 * This static form takes the implementation directly, with the same null rule.
	 */
	public static CameraPreview provideCameraController(final CaptureModule module, final CameraPreviewImpl impl) {
		final CameraPreview camera = module.provideCameraL(impl);
		// A null from the module throws NullPointerException here.
		return Objects.requireNonNull(camera, "Cannot return null from a non-@Nullable @Provides method");
	}

	public CameraPreview createCameraController() {
		final CameraPreview camera = module.provideCameraL(provider.get());
		return Objects.requireNonNull(camera, "Cannot return null from a non-@Nullable @Provides method");
	}

}
