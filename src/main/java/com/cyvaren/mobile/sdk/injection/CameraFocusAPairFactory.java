/*
 * Produces a CameraDevice by combining a CameraFocusController and a CameraDevice through
 * CameraModule.provideWrappedCamera. Each call to get or provideCamera fetches both inputs from
 * their providers anew: focus first, then camera, since Java evaluates arguments left to right.
 * The static proxy takes both objects directly. Both paths reject a null result with
 * NullPointerException and the fixed message.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.CameraDevice;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.CameraFocusController;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CameraFocusAPairFactory implements Factory {
	private final CameraModule module;

	private final Provider<CameraFocusController> focusProvider;

	/**
	 * Supplies the CameraDevice passed to the module as its second argument; the device returned
	 * is whatever the module builds from it.
	 */
	private final Provider<CameraDevice> cameraProvider;

	public CameraFocusAPairFactory(CameraModule module,
			Provider<CameraFocusController> focusProvider,
			Provider<CameraDevice> cameraProvider) {
		this.module = module;
		this.focusProvider = focusProvider;
		this.cameraProvider = cameraProvider;
	}

	public CameraDevice provideCamera() {
		return Objects.requireNonNull(
				module.provideWrappedCamera(focusProvider.get(), cameraProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Object get() {
		return provideCamera();
	}

	public static CameraFocusAPairFactory create(CameraModule module,
			Provider<CameraFocusController> focusProvider,
			Provider<CameraDevice> cameraProvider) {
		return new CameraFocusAPairFactory(module, focusProvider, cameraProvider);
	}

	public static CameraDevice proxyProvideCamera(CameraModule instance,
			CameraFocusController focus, CameraDevice camera) {
		return Objects.requireNonNull(
				instance.provideWrappedCamera(focus, camera),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
