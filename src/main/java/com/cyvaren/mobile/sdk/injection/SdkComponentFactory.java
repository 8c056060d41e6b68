/*
 * Provides the IBase64Decoder binding by taking a Base64Decoder from its provider and passing it
 * through CaptureModule.provideSdkComponent, which returns the same object under the interface
 * type. get forwards to provideSdkComponent. The static proxy does the same for an existing
 * decoder.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.IBase64Decoder;
import com.cyvaren.mobile.sdk._internal.impl.Base64Decoder;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SdkComponentFactory implements Factory {
	private final CaptureModule module;

	private final Provider<Base64Decoder> provider;

	public SdkComponentFactory(CaptureModule module,
			Provider<Base64Decoder> provider) {
		this.module = module;
		this.provider = provider;
	}

	/**
	 * requireNonNull turns a null module result into NullPointerException rather than letting null
	 * reach the caller.
	 */
	public IBase64Decoder provideSdkComponent() {
		return Objects.requireNonNull(
				module.provideSdkComponent(provider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Object get() {
		return provideSdkComponent();
	}

	public static SdkComponentFactory create(CaptureModule module,
			Provider<Base64Decoder> provider) {
		return new SdkComponentFactory(module, provider);
	}

	public static IBase64Decoder proxyProvideSdkComponent(CaptureModule instance,
			Base64Decoder sdkComponentImpl) {
		return Objects.requireNonNull(
				instance.provideSdkComponent(sdkComponentImpl),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
