/*
 * Builds a CameraDevice from a ContinuousFocusController through
 * CameraModule.provideContinuousFocusCamera. get and provideCamera draw a controller from the
 * provider on every call, while the static proxy accepts one already built. Both paths reject a
 * null module result with NullPointerException, so callers never receive null.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.CameraDevice;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.ContinuousFocusController;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CameraFocusDFactory implements Factory {
	private final CameraModule module;

	private final Provider<ContinuousFocusController> focusProvider;

	public CameraFocusDFactory(CameraModule module,
			Provider<ContinuousFocusController> focusProvider) {
		this.module = module;
		this.focusProvider = focusProvider;
	}

	/**
	 * The controller provider is asked only here, so constructing the factory creates no
	 * controller.
	 */
	public CameraDevice provideCamera() {
		return Objects.requireNonNull(
				module.provideContinuousFocusCamera(focusProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Object get() {
		return provideCamera();
	}

	public static CameraFocusDFactory create(CameraModule module,
			Provider<ContinuousFocusController> focusProvider) {
		return new CameraFocusDFactory(module, focusProvider);
	}

	public static CameraDevice proxyProvideCamera(CameraModule instance,
			ContinuousFocusController focus) {
		return Objects.requireNonNull(
				instance.provideContinuousFocusCamera(focus),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
