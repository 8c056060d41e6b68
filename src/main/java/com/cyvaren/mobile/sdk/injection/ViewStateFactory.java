package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.view.ViewState;
import com.cyvaren.mobile.sdk._internal.impl.ViewStateImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory to provide the view state
 */
public final class ViewStateFactory implements Factory<ViewState> {

	/**
	 * Module to be used to provide parameters
	 */
	private final CaptureModule module;

	/**
	 * Provider for ViewStateImpl
	 */
	private final Provider<ViewStateImpl> provider;

	/**
	 * Constructor for ViewStateFactory
	 * @param module					Module to be used
	 * @param provider					The provider for ViewStateImpl
	 */
	public ViewStateFactory(final CaptureModule module, final Provider<ViewStateImpl> provider) {
		// The arguments are stored unchecked, so a null module or provider fails only when get()
		// is first called.
		this.module = module;
		this.provider = provider;
	}

	public static ViewStateFactory create(final CaptureModule module, final Provider<ViewStateImpl> provider) {
		return new ViewStateFactory(module, provider);
	}

	/**
	 * Every call resolves a ViewStateImpl and wraps it through the module; this class keeps no
	 * instance.
	 */
	@Override
	public ViewState get() {
		return createViewState();
	}

	/**
	 * This static form is for callers already holding the implementation.
	 */
	public static ViewState provideViewState(final CaptureModule module, final ViewStateImpl impl) {
		final ViewState viewStateInst = module.provideViewState(impl);
		// A null view state from the module throws NullPointerException here.
		return Objects.requireNonNull(viewStateInst, "Cannot return null from a non-@Nullable @Provides method");
	}

	public ViewState createViewState() {
		final ViewState viewStateInst = module.provideViewState(provider.get());
		return Objects.requireNonNull(viewStateInst, "Cannot return null from a non-@Nullable @Provides method");
	}

}
