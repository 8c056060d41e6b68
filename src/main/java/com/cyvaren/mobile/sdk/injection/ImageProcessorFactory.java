package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk.capture.processing.IImageProcessor;
import com.cyvaren.mobile.sdk.imageprocessing.ImageProcessorImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory to create the image processor
 */
public final class ImageProcessorFactory implements Factory<IImageProcessor> {

	/**
	 * Module to be used to provide the parameters
	 */
	private final CaptureModule module;

	/**
	 * Provider for ImageProcessorImpl
	 */
	private final Provider<ImageProcessorImpl> provider;

	/**
	 * Constructor for the image processor factory
	 * @param module				The module used to provide the parameters
	 * @param provider				The provider for the ImageProcessorImpl
	 */
	public ImageProcessorFactory(final CaptureModule module, final Provider<ImageProcessorImpl> provider) {
		// The arguments are stored without checks; a null module or provider surfaces only when
		// get() first runs.
		this.module = module;
		this.provider = provider;
	}

	public static ImageProcessorFactory create(final CaptureModule module, final Provider<ImageProcessorImpl> provider) {
		return new ImageProcessorFactory(module, provider);
	}

	/**
	 * Every call pulls an ImageProcessorImpl from the provider and passes it through the module;
	 * no instance is kept between calls.
	 */
	@Override
	public IImageProcessor get() {
		return createImageProcessor();
	}

	/**
	 * This static form bypasses the provider for callers that already hold the implementation.
	 */
	public static IImageProcessor provideImageProcessor(final CaptureModule module, final ImageProcessorImpl imageProcessor) {
		final IImageProcessor processor = module.provideImageProcessor(imageProcessor);
		// A null processor from the module throws NullPointerException rather than being injected.
		return Objects.requireNonNull(processor, "Cannot return null from a non-@Nullable @Provides method");
	}

	public IImageProcessor createImageProcessor() {
		final IImageProcessor processor = module.provideImageProcessor(provider.get());
		return Objects.requireNonNull(processor, "Cannot return null from a non-@Nullable @Provides method");
	}

}
