package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.kmc.ken.engines.DocumentDetector;
import com.cyvaren.kmc.ken.engines.IDocumentDetector;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory for providing the Document Detector
 */
public final class DocumentDetectorFactory implements Factory<IDocumentDetector> {

	/**
	 * Module to be used for providing the parameters.
	 */
	private final CaptureModule module;

	/**
	 * Provider for DocumentDetector
	 */
	private final Provider<DocumentDetector> provider;

	/**
	 * Constructor for the DocumentDetectorFactory
	 * @param module							Module to be used to provide parameters.
	 * @param provider							Provider for the document detector
	 */
	public DocumentDetectorFactory(final CaptureModule module, final Provider<DocumentDetector> provider) {
		// The arguments are stored unchecked; a null module or provider shows up only when get()
		// runs.
		this.module = module;
		this.provider = provider;
	}

	public static DocumentDetectorFactory create(final CaptureModule module, final Provider<DocumentDetector> provider) {
		return new DocumentDetectorFactory(module, provider);
	}

	/**
	 * get() calls the static provider directly, so both paths share one null check. The
	 * DocumentDetector is resolved from the provider on each call.
	 */
	@Override
	public IDocumentDetector get() {
		return provideDocumentDetector(module, provider.get());
	}

	public static IDocumentDetector provideDocumentDetector(final CaptureModule module, final DocumentDetector documentDetector) {
		final IDocumentDetector detector = module.provideDocumentDetector(documentDetector);
		// Throws NullPointerException if the module returns null.
		return Objects.requireNonNull(detector, "Cannot return null from a non-@Nullable @Provides method");
	}

}
