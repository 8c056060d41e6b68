/*
 * Supplies a CameraDevice by passing a FixedFocusController to
 * CameraModule.provideFixedFocusCamera. The instance path (get calling provideCamera) fetches the
 * controller from its provider when asked, while the static proxy is given one directly. Either
 * way, a null from the module raises NullPointerException with the fixed message.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.CameraDevice;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.FixedFocusController;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CameraFocusFFactory implements Factory {
	private final CameraModule module;

	/**
	 * Left unresolved until provideCamera runs, so each camera request triggers one provider
	 * lookup.
	 */
	private final Provider<FixedFocusController> focusProvider;

	public CameraFocusFFactory(CameraModule module,
			Provider<FixedFocusController> focusProvider) {
		this.module = module;
		this.focusProvider = focusProvider;
	}

	public CameraDevice provideCamera() {
		return Objects.requireNonNull(
				module.provideFixedFocusCamera(focusProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Object get() {
		return provideCamera();
	}

	public static CameraFocusFFactory create(CameraModule module,
			Provider<FixedFocusController> focusProvider) {
		return new CameraFocusFFactory(module, focusProvider);
	}

	public static CameraDevice proxyProvideCamera(CameraModule instance,
			FixedFocusController focusController) {
		return Objects.requireNonNull(
				instance.provideFixedFocusCamera(focusController),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
