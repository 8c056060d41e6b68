/*
 * Creates a CameraDevice from a TapFocusController via CameraModule.provideTapFocusCamera. get
 * forwards to provideCamera, which pulls the controller from its provider each time and checks the
 * result for null. The static proxy repeats that check for a caller holding its own controller.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.CameraDevice;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.TapFocusController;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CameraFocusPFactory implements Factory {
	private final CameraModule module;

	private final Provider<TapFocusController> focusProvider;

	public CameraFocusPFactory(CameraModule module,
			Provider<TapFocusController> focusProvider) {
		this.module = module;
		this.focusProvider = focusProvider;
	}

	public CameraDevice provideCamera() {
		return Objects.requireNonNull(
				module.provideTapFocusCamera(focusProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Object get() {
		return provideCamera();
	}

	/**
	 * Only stores the module and provider; no controller or camera is built until get is called.
	 */
	public static CameraFocusPFactory create(CameraModule module,
			Provider<TapFocusController> focusProvider) {
		return new CameraFocusPFactory(module, focusProvider);
	}

	public static CameraDevice proxyProvideCamera(CameraModule instance,
			TapFocusController tapFocusController) {
		return Objects.requireNonNull(
				instance.provideTapFocusCamera(tapFocusController),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
