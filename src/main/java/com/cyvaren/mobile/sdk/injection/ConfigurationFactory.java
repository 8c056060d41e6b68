package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.ProcessingComponent;
import com.cyvaren.mobile.sdk._internal.impl.ProcessingComponentImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory to create the processing component
 */
public final class ConfigurationFactory implements Factory<ProcessingComponent> {

	/**
	 * The module used to provide the parameters
	 */
	private final CaptureModule module;

	/**
	 * The provider for the processing component implementation
	 */
	private final Provider<ProcessingComponentImpl> provider;

	/**
	 * Constructor for the Configuration factory
	 * @param module					The module used to provide the parameters
	 * @param provider					Provider for the processing component implementation
	 */
	public ConfigurationFactory(final CaptureModule module, final Provider<ProcessingComponentImpl> provider) {
		// Despite the class name, this factory supplies a ProcessingComponent through
		// provideProcessingComponent. The arguments are stored unchecked, so a null module or
		// provider fails only when get() first runs.
		this.module = module;
		this.provider = provider;
	}

	public static ConfigurationFactory create(final CaptureModule module, final Provider<ProcessingComponentImpl> provider) {
		return new ConfigurationFactory(module, provider);
	}

	/**
	 * Every call resolves a ProcessingComponentImpl from the provider and wraps it; no result is
	 * cached.
	 */
	@Override
	public ProcessingComponent get() {
		return createConfiguration();
	}

	/**
	 * This static form takes the component directly and keeps the same null rule.
	 */
	public static ProcessingComponent provideConfiguration(final CaptureModule module, final ProcessingComponentImpl component) {
		final ProcessingComponent configuration = module.provideProcessingComponent(component);
		// Throws NullPointerException if the module returns null.
		return Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable @Provides method");
	}

	public ProcessingComponent createConfiguration() {
		final ProcessingComponent configuration = module.provideProcessingComponent(provider.get());
		return Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable @Provides method");
	}

}
