/*
 * Supplies an IKtaSessionIdProviderFactory to Dagger by handing a KtaSessionIdProviderFactoryImpl
 * to the module's provideKtaSessionIdProviderFactory. The get path pulls the implementation from
 * the stored provider, and the static path takes one from the caller. Both paths pass the module's
 * result through Objects.requireNonNull, so a null result fails fast instead of spreading into the
 * graph.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.IKtaSessionIdProviderFactory;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaSessionIdProviderFactoryImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory to create the session ID provider factory
 */
public final class SessionIdProviderFactory implements Factory<IKtaSessionIdProviderFactory> {

	/**
	 * Module used to provide the parameter
	 */
	private final CaptureModule module;

	/**
	 * Provider for KtaSessionIdProviderFactoryImpl
	 */
	private final Provider<KtaSessionIdProviderFactoryImpl> provider;

	/**
	 * Constructor for the session ID provider factory
	 * @param module						Module used to provide the parameter
	 * @param provider						Provider for KtaSessionIdProviderFactoryImpl
	 */
	public SessionIdProviderFactory(final CaptureModule module, final Provider<KtaSessionIdProviderFactoryImpl> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static SessionIdProviderFactory create(final CaptureModule module, final Provider<KtaSessionIdProviderFactoryImpl> provider) {
		return new SessionIdProviderFactory(module, provider);
	}

	@Override
	public IKtaSessionIdProviderFactory get() {
		// Delegates so that get and createSessionIdProvider always build the result the same way.
		return createSessionIdProvider();
	}

	/**
	 * Keeps no state and uses only its arguments, so it can run without a factory instance.
	 */
	public static IKtaSessionIdProviderFactory provideSessionIdProvider(final CaptureModule module,
	                                                                    final KtaSessionIdProviderFactoryImpl factoryImpl) {
		final IKtaSessionIdProviderFactory factory = module.provideKtaSessionIdProviderFactory(factoryImpl);
		// Throws NullPointerException with this message when the module returns null.
		return Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
	}

	public IKtaSessionIdProviderFactory createSessionIdProvider() {
		// The provider is queried on every call, so any caching depends on how that provider was
		// built.
		final IKtaSessionIdProviderFactory factory = module.provideKtaSessionIdProviderFactory(provider.get());
		return Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
	}

}
