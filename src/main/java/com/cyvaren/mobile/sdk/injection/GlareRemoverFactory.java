package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.kmc.ken.engines.GlareRemover;
import com.cyvaren.kmc.ken.engines.IGlareRemover;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory class for the Glare Remover
 */
public final class GlareRemoverFactory implements Factory<IGlareRemover> {

	/**
	 * Module to be used to provide the parameters
	 */
	private final CaptureModule module;

	/**
	 * Provider to supply the glare remover
	 */
	private final Provider<GlareRemover> provider;

	/**
	 * Constructor for the glare remover factory
	 * @param module 				Module used to provide the parameters
	 * @param provider				Provider used to supply the Glare remover
	 */
	public GlareRemoverFactory(final CaptureModule module, final Provider<GlareRemover> provider) {
		// The arguments are stored unchecked; a null module or provider fails only on the first
		// get().
		this.module = module;
		this.provider = provider;
	}

	public static GlareRemoverFactory create(final CaptureModule module, final Provider<GlareRemover> provider) {
		return new GlareRemoverFactory(module, provider);
	}

	/**
	 * Each call takes a GlareRemover from the provider and passes it through the module; nothing
	 * is cached here.
	 */
	@Override
	public IGlareRemover get() {
		return createGlareRemover();
	}

	/**
	 * This is for callers already holding a GlareRemover, and it follows the same null rule.
	 */
	public static IGlareRemover provideGlareRemover(final CaptureModule module, final GlareRemover glareRemover) {
		final IGlareRemover remover = module.provideGlareRemover(glareRemover);
		// A null remover throws NullPointerException instead of being injected.
		return Objects.requireNonNull(remover, "Cannot return null from a non-@Nullable @Provides method");
	}

	public IGlareRemover createGlareRemover() {
		final IGlareRemover remover = module.provideGlareRemover(provider.get());
		return Objects.requireNonNull(remover, "Cannot return null from a non-@Nullable @Provides method");
	}

}
