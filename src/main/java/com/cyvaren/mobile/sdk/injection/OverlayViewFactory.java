package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.view.OverlayViewImpl;
import com.cyvaren.mobile.sdk._internal.view.OverlayView;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory to create the Overlay Views
 */
public final class OverlayViewFactory implements Factory<OverlayView> {

	/**
	 * The module to be used to provide the parameter
	 */
	private final CaptureModule module;

	/**
	 * Provider for OverlayViewImpl
	 */
	private final Provider<OverlayViewImpl> provider;

	/**
	 * Constructor to generate the Factory
	 * @param module				The module to be used
	 * @param provider				The provider for the OverlayViewImpl
	 */
	public OverlayViewFactory(final CaptureModule module, final Provider<OverlayViewImpl> provider) {
		// The arguments are stored unchecked, so a null module or provider surfaces only when
		// get() first runs.
		this.module = module;
		this.provider = provider;
	}

	public static OverlayViewFactory create(final CaptureModule module, final Provider<OverlayViewImpl> provider) {
		return new OverlayViewFactory(module, provider);
	}

	/**
	 * Each call resolves a fresh OverlayViewImpl from the provider, or a shared one if that
	 * provider is scoped, and wraps it again.
	 */
	@Override
	public OverlayView get() {
		return createOverlayView();
	}

	/**
	 * This static form skips the provider, for callers holding an OverlayViewImpl already.
	 */
	public static OverlayView provideOverlayView(final CaptureModule module, final OverlayViewImpl impl) {
		final OverlayView overlayView = module.provideOverlayView(impl);
		// Rejects a null from the module with NullPointerException.
		return Objects.requireNonNull(overlayView, "Cannot return null from a non-@Nullable @Provides method");
	}

	public OverlayView createOverlayView() {
		final OverlayView overlayView = module.provideOverlayView(provider.get());
		return Objects.requireNonNull(overlayView, "Cannot return null from a non-@Nullable @Provides method");
	}

}
