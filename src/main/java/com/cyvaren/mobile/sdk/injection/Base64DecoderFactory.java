/*
 * Builds an IBase64ImageDecoder by taking a Base64ImageDecoderImpl from its provider and passing
 * it through CaptureModule.provideBase64ImageDecoder. Both the instance path (get, then
 * provideBase64ImageDecoder) and the static proxy apply the same null check. A null from the
 * module therefore always ends in NullPointerException.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.Base64ImageDecoderImpl;
import com.cyvaren.mobile.sdk._internal.impl.IBase64ImageDecoder;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class Base64DecoderFactory implements Factory {
	private final CaptureModule module;

	private final Provider<Base64ImageDecoderImpl> provider;

	public Base64DecoderFactory(CaptureModule module,
			Provider<Base64ImageDecoderImpl> provider) {
		this.module = module;
		this.provider = provider;
	}

	/**
	 * The provider is asked again on each call, so whether each call gets a fresh decoder depends
	 * on how that provider is scoped.
	 */
	public IBase64ImageDecoder provideBase64ImageDecoder() {
		return Objects.requireNonNull(
				module.provideBase64ImageDecoder(provider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Object get() {
		return provideBase64ImageDecoder();
	}

	public static Base64DecoderFactory create(CaptureModule module,
			Provider<Base64ImageDecoderImpl> provider) {
		return new Base64DecoderFactory(module, provider);
	}

	public static IBase64ImageDecoder proxyProvideBase64ImageDecoder(
			CaptureModule instance, Base64ImageDecoderImpl base64ImageDecoder) {
		return Objects.requireNonNull(
				instance.provideBase64ImageDecoder(base64ImageDecoder),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
