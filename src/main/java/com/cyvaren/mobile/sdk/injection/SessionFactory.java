package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk.component.ExtractionComponent;
import com.cyvaren.mobile.sdk._internal.impl.ExtractionComponentImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory to create the extraction component
 */
public final class SessionFactory implements Factory<ExtractionComponent> {

	/**
	 * The module used to provide the dependencies
	 */
	private final CaptureModule module;

	/**
	 * The provider for the extraction component implementation
	 */
	private final Provider<ExtractionComponentImpl> provider;

	/**
	 * Constructor for the Session Factory
	 * @param module					The module used to provide the dependencies
	 * @param provider					The provider for the extraction component implementation
	 */
	public SessionFactory(final CaptureModule module, final Provider<ExtractionComponentImpl> provider) {
		// Despite the class name, this factory supplies an ExtractionComponent through
		// provideExtractionComponent. The arguments are stored unchecked, so a null module or
		// provider fails only at get().
		this.module = module;
		this.provider = provider;
	}

	public static SessionFactory create(final CaptureModule module, final Provider<ExtractionComponentImpl> provider) {
		return new SessionFactory(module, provider);
	}

	/**
	 * Each call resolves an ExtractionComponentImpl from the provider and wraps it; nothing is
	 * cached.
	 */
	@Override
	public ExtractionComponent get() {
		return createSession();
	}

	/**
	 * This is for callers holding an implementation already, and the null rule is the same.
	 */
	public static ExtractionComponent provideSession(final CaptureModule module, final ExtractionComponentImpl implementation) {
		final ExtractionComponent session = module.provideExtractionComponentE(implementation);
		// Throws NullPointerException if the module returns null.
		return Objects.requireNonNull(session, "Cannot return null from a non-@Nullable @Provides method");
	}

	public ExtractionComponent createSession() {
		final ExtractionComponent session = module.provideExtractionComponentE(provider.get());
		return Objects.requireNonNull(session, "Cannot return null from a non-@Nullable @Provides method");
	}

}
