package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.view.HighlightViewImpl;
import com.cyvaren.mobile.sdk._internal.view.HighlightView;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory used to create the highlights view
 */
public final class HighlightViewFactory implements Factory<HighlightView> {

	/**
	 * The module to be used to provide the parameters
	 */
	private final CaptureModule module;

	/**
	 * Provider for the HighlightViewImpl
	 */
	private final Provider<HighlightViewImpl> provider;

	/**
	 * Constructor for the highlightview factory
	 * @param module				The module used to provide the parameters
	 * @param provider				The provider for the HighlightViewImpl
	 */
	public HighlightViewFactory(final CaptureModule module, final Provider<HighlightViewImpl> provider) {
		// Neither argument is checked here, so a null module or provider fails only when get() is
		// first called.
		this.module = module;
		this.provider = provider;
	}

	public static HighlightViewFactory create(final CaptureModule module, final Provider<HighlightViewImpl> provider) {
		return new HighlightViewFactory(module, provider);
	}

	/**
	 * Every call fetches a HighlightViewImpl from the provider and wraps it through the module.
	 * Nothing is kept between calls.
	 */
	@Override
	public HighlightView get() {
		return createHighlightView();
	}

	/**
	 * This is for callers that already hold the implementation, and it follows the same null rule.
	 */
	public static HighlightView provideHighlightView(final CaptureModule module, final HighlightViewImpl viewImpl) {
		final HighlightView highlightView = module.provideHighlightView(viewImpl);
		// Throws NullPointerException if the module gives back null.
		return Objects.requireNonNull(highlightView, "Cannot return null from a non-@Nullable @Provides method");
	}

	public HighlightView createHighlightView() {
		final HighlightView highlightView = module.provideHighlightView(provider.get());
		return Objects.requireNonNull(highlightView, "Cannot return null from a non-@Nullable @Provides method");
	}
}
