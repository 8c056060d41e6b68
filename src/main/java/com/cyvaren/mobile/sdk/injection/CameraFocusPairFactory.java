/*
 * Yields a CameraDevice from CameraModule.provideCamera, fed with a CameraFocusController and a
 * CameraDevice taken from two providers. It has the same shape as CameraFocusAPairFactory but
 * calls provideCamera instead of provideWrappedCamera. Both get and the static proxy throw
 * NullPointerException if the module returns null.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.CameraDevice;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.CameraFocusController;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CameraFocusPairFactory implements Factory {
	private final CameraModule module;

	private final Provider<CameraFocusController> focusProvider;

	private final Provider<CameraDevice> cameraProvider;

	public CameraFocusPairFactory(CameraModule module,
			Provider<CameraFocusController> focusProvider,
			Provider<CameraDevice> cameraProvider) {
		this.module = module;
		this.focusProvider = focusProvider;
		this.cameraProvider = cameraProvider;
	}

	/**
	 * Arguments are resolved left to right, so the focus controller is obtained before the camera
	 * device on every call.
	 */
	public CameraDevice provideCamera() {
		return Objects.requireNonNull(
				module.provideCamera(focusProvider.get(), cameraProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Object get() {
		return provideCamera();
	}

	public static CameraFocusPairFactory create(CameraModule module,
			Provider<CameraFocusController> focusProvider,
			Provider<CameraDevice> cameraProvider) {
		return new CameraFocusPairFactory(module, focusProvider, cameraProvider);
	}

	public static CameraDevice proxyProvideCamera(CameraModule instance,
			CameraFocusController focus, CameraDevice camera) {
		return Objects.requireNonNull(
				instance.provideCamera(focus, camera),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
