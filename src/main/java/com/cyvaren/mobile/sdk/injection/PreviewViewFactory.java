package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.view.PreviewViewImpl;
import com.cyvaren.mobile.sdk._internal.view.PreviewView;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory to create the preview view
 */
public final class PreviewViewFactory implements Factory<PreviewView> {

	/**
	 * Module to be used to provide the parameters
	 */
	private final CaptureModule module;

	/**
	 * Provider for PreviewViewImpl
	 */
	private final Provider<PreviewViewImpl> provider;

	/**
	 * Constructor for the Preview View
	 * @param module				Module to provide the parameters
	 * @param provider				Provider for PreviewViewImpl
	 */
	public PreviewViewFactory(final CaptureModule module, final Provider<PreviewViewImpl> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static PreviewViewFactory create(final CaptureModule module, final Provider<PreviewViewImpl> provider) {
		return new PreviewViewFactory(module, provider);
	}

	@Override
	public PreviewView get() {
		return createPreviewView();
	}

	public static PreviewView providePreviewView(final CaptureModule module, final PreviewViewImpl viewImpl) {
		final PreviewView previewView = module.providePreviewView(viewImpl);
		return Objects.requireNonNull(previewView, "Cannot return null from a non-@Nullable @Provides method");
	}

	public PreviewView createPreviewView() {
		final PreviewView previewView = module.providePreviewView(provider.get());
		return Objects.requireNonNull(previewView, "Cannot return null from a non-@Nullable @Provides method");
	}

}
