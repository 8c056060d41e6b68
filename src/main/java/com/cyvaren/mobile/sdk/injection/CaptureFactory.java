package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.capture.CaptureController;
import com.cyvaren.mobile.sdk.captureimpl.CaptureControllerImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory for the Capture object
 */
public final class CaptureFactory implements Factory<CaptureController> {

	/**
	 * Module providing the parameters
	 */
	private final CaptureModule module;

	/**
	 * Provider for the capture controller implementation
	 */
	private final Provider<CaptureControllerImpl> provider;

	/**
	 * Constructor for the CaptureFactory
	 * @param module				Module to provide parameters for implementations
	 * @param provider				Provider for the capture controller implementation
	 */
	public CaptureFactory(final CaptureModule module, final Provider<CaptureControllerImpl> provider) {
		// No checks happen here; a null module or provider fails at the first get().
		this.module = module;
		this.provider = provider;
	}

	public static CaptureFactory create(final CaptureModule module, final Provider<CaptureControllerImpl> provider) {
		return new CaptureFactory(module, provider);
	}

	/**
	 * Nothing is cached: every call pulls a CaptureControllerImpl from the provider and passes it
	 * through the module.
	 */
	@Override
	public CaptureController get() {
		return createCapture();
	}

	/**
	 * The implementation arrives in the parameter named views. This form skips the provider, and a
	 * null result is rejected the same way.
	 */
	public static CaptureController provideCapture(final CaptureModule module, final CaptureControllerImpl views) {
		final CaptureController capture = module.provideCaptureE(views);
		// A module that returns null throws NullPointerException here instead of handing null
		// onward.
		return Objects.requireNonNull(capture, "Cannot return null from a non-@Nullable @Provides method");
	}

	public CaptureController createCapture() {
		final CaptureController capture = module.provideCaptureE(provider.get());
		return Objects.requireNonNull(capture, "Cannot return null from a non-@Nullable @Provides method");
	}
}
