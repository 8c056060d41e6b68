package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;
import com.cyvaren.mobile.sdk._internal.impl.ImageToByteArrayConverter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory to create the image to byte array converter
 */
public final class ImageToByteArrayFactory implements Factory<IImageToByteArray> {

	/**
	 * Module used to provide the parameters
	 */
	private final CaptureModule module;

	/**
	 * Provider for ImageToByteArrayConverter
	 */
	private final Provider<ImageToByteArrayConverter> provider;

	/**
	 * Constructor for the image to byte array converter
	 * @param module					The module used to provide parameters
	 * @param provider					Provider for ImageToByteArrayConverter
	 */
	public ImageToByteArrayFactory(final CaptureModule module, final Provider<ImageToByteArrayConverter> provider) {
		// The arguments are stored unchecked; a null module or provider fails only on the first
		// get().
		this.module = module;
		this.provider = provider;
	}

	public static ImageToByteArrayFactory create(final CaptureModule module, final Provider<ImageToByteArrayConverter> provider) {
		return new ImageToByteArrayFactory(module, provider);
	}

	/**
	 * Each call takes an ImageToByteArrayConverter from the provider and passes it through the
	 * module, so nothing is reused here.
	 */
	@Override
	public IImageToByteArray get() {
		return createImageToByteArray();
	}

	/**
	 * This is for callers that already hold a converter, and it follows the same null rule as the
	 * instance path.
	 */
	public static IImageToByteArray provideImageToByteArray(final CaptureModule module, final ImageToByteArrayConverter converter) {
		final IImageToByteArray converterInt = module.provideImageToByteArray(converter);
		// A null from the module throws NullPointerException instead of reaching the injection
		// site.
		return Objects.requireNonNull(converterInt, "Cannot return null from a non-@Nullable @Provides method");
	}

	public IImageToByteArray createImageToByteArray() {
		final IImageToByteArray converter = module.provideImageToByteArray(provider.get());
		return Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable @Provides method");
	}

}
