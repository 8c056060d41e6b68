package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk.frames.FrameSourceImpl;
import com.cyvaren.mobile.sdk.analyzer.FrameSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory for providing the frame source
 */
public final class ResultProcessorFactory implements Factory<FrameSource> {

	/**
	 * The module used to provide the parameters
	 */
	private final CaptureModule module;

	/**
	 * Provider for the frame source implementation
	 */
	private final Provider<FrameSourceImpl> provider;

	/**
	 * Constructor for the frame source factory
	 * @param module					The module used to provide the parameters
	 * @param provider					The provider for the frame source implementation
	 */
	public ResultProcessorFactory(final CaptureModule module, final Provider<FrameSourceImpl> provider) {
		// Despite the class name, this factory supplies a FrameSource through provideFrameSource.
		// The arguments are stored unchecked.
		this.module = module;
		this.provider = provider;
	}

	public static ResultProcessorFactory create(final CaptureModule module, final Provider<FrameSourceImpl> provider) {
		return new ResultProcessorFactory(module, provider);
	}

	/**
	 * Each call resolves a FrameSourceImpl from the provider and wraps it again; no result is
	 * cached.
	 */
	@Override
	public FrameSource get() {
		return createResultProcessor();
	}

	/**
	 * This static form takes the implementation directly and applies the same null rule.
	 */
	public static FrameSource provideResultProcessor(final CaptureModule module, final FrameSourceImpl implementation) {
		final FrameSource resultProcessor = module.provideFrameSource(implementation);
		// A null from the module throws NullPointerException here.
		return Objects.requireNonNull(resultProcessor, "Cannot return null from a non-@Nullable @Provides method");
	}

	public FrameSource createResultProcessor() {
		final FrameSource resultProcessor = module.provideFrameSource(provider.get());
		return Objects.requireNonNull(resultProcessor, "Cannot return null from a non-@Nullable @Provides method");
	}

}
