package com.cyvaren.mobile.sdk.injection;

import android.content.Context;

import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory to create the extraction server
 */
public final class ExtractionServerFactory implements Factory<IExtractionServer> {

	/**
	 * The module to be used to provide the parameters
	 */
	private final CaptureModule module;

	/**
	 * The provider for the Context
	 */
	private final Provider<Context> contextProvider;

	/**
	 * Constructor for the extraction server factory
	 * @param module							The module to be used to provide parameters
	 * @param contextProvider					Provider of the context
	 */
	public ExtractionServerFactory(final CaptureModule module, final Provider<Context> contextProvider) {
		// The arguments are stored unchecked; a null module or provider fails only at the first
		// get().
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static ExtractionServerFactory create(final CaptureModule module, final Provider<Context> contextProvider) {
		return new ExtractionServerFactory(module, contextProvider);
	}

	/**
	 * Only a Context is resolved here; the module builds the extraction server from it on each
	 * call, with no caching.
	 */
	@Override
	public IExtractionServer get() {
		return provideExtractionServer(module, contextProvider.get());
	}

	public static IExtractionServer provideExtractionServer(final CaptureModule module, final Context context) {
		final IExtractionServer extractionServer = module.provideExtractionServer(context);
		// A null server from the module throws NullPointerException rather than being injected.
		return Objects.requireNonNull(extractionServer, "Cannot return null from a non-@Nullable @Provides method");
	}

}
