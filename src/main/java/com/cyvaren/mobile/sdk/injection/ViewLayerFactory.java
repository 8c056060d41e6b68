package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.view.ViewLayerImpl;
import com.cyvaren.mobile.sdk._internal.view.ViewLayer;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory for the view layer
 */
public final class ViewLayerFactory implements Factory<ViewLayer> {

	/**
	 * Module supplying the parameters
	 */
	private final CaptureModule module;

	/**
	 * Provider for the view layer implementation
	 */
	private final Provider<ViewLayerImpl> provider;

	/**
	 * Constructor for ViewLayerFactory
	 * @param module				Module providing dependencies to the component
	 * @param provider				Provider for the view layer implementation
	 */
	public ViewLayerFactory(final CaptureModule module, final Provider<ViewLayerImpl> provider) {
		// The arguments are stored without checks, so a null module or provider only fails on the
		// first get().
		this.module = module;
		this.provider = provider;
	}

	public static ViewLayerFactory create(final CaptureModule module, final Provider<ViewLayerImpl> provider) {
		return new ViewLayerFactory(module, provider);
	}

	/**
	 * There is no caching: each call asks the provider for an implementation and lets the module
	 * wrap it.
	 */
	@Override
	public ViewLayer get() {
		return createViewLayer();
	}

	/**
	 * This is for callers that already hold an implementation, and it follows the same null rule.
	 */
	public static ViewLayer provideViewLayer(final CaptureModule module, final ViewLayerImpl impl) {
		final ViewLayer viewLayer = module.provideViewLayer(impl);
		// A null from the module throws NullPointerException here, so no null reaches an injection
		// site.
		return Objects.requireNonNull(viewLayer, "Cannot return null from a non-@Nullable @Provides method");
	}

	public ViewLayer createViewLayer() {
		final ViewLayer viewLayer = module.provideViewLayer(provider.get());
		return Objects.requireNonNull(viewLayer, "Cannot return null from a non-@Nullable @Provides method");
	}

}
