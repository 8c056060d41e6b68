package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.ExtractionStrategy;
import com.cyvaren.mobile.sdk._internal.impl.ExtractionStrategyImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory to create the extraction strategy
 */
public final class ApplicationStateFactory implements Factory<ExtractionStrategy> {

	/**
	 * The module to be used to provide the parameters
	 */
	private final CaptureModule module;

	/**
	 * The provider for the ExtractionStrategy
	 */
	private final Provider<ExtractionStrategyImpl> provider;

	/**
	 * Constructor for the extraction strategy factory
	 * @param module					The module used to provide the parameters
	 * @param provider					Provider for  the ExtractionStrategy
	 */
	public ApplicationStateFactory(final CaptureModule module, final Provider<ExtractionStrategyImpl> provider) {
		// Despite the class name, this factory supplies an ExtractionStrategy through
		// provideExtractionStrategy. The arguments are stored unchecked, so a null module or
		// provider fails only at get().
		this.module = module;
		this.provider = provider;
	}

	public static ApplicationStateFactory create(final CaptureModule module, final Provider<ExtractionStrategyImpl> provider) {
		return new ApplicationStateFactory(module, provider);
	}

	/**
	 * Each call resolves an ExtractionStrategyImpl and wraps it again; nothing is cached here.
	 */
	@Override
	public ExtractionStrategy get() {
		return createApplicationState();
	}

	/**
	 * This is for callers already holding a strategy, with the same null rule.
	 */
	public static ExtractionStrategy provideApplicationState(final CaptureModule module, final ExtractionStrategyImpl strategy) {
		final ExtractionStrategy applicationState = module.provideExtractionStrategy(strategy);
		// A null from the module throws NullPointerException.
		return Objects.requireNonNull(applicationState, "Cannot return null from a non-@Nullable @Provides method");
	}

	public ExtractionStrategy createApplicationState() {
		final ExtractionStrategy applicationState = module.provideExtractionStrategy(provider.get());
		return Objects.requireNonNull(applicationState, "Cannot return null from a non-@Nullable @Provides method");
	}

}
