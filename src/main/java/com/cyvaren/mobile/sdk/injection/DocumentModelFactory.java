/*
 * Supplies a BrightnessCalculator by handing a GrayscaleBrightnessCalculator from the injected
 * provider to CaptureModule.provideBrightnessCalculator. get() and the static provideDocumentModel
 * both reject a null result with a NullPointerException. provideDocumentModel works on a
 * calculator the caller passes in rather than one taken from a Provider.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk.frame.BrightnessCalculator;
import com.cyvaren.mobile.sdk.analysis.GrayscaleBrightnessCalculator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentModelFactory implements Factory<BrightnessCalculator> {
  private final CaptureModule module;

  private final Provider<GrayscaleBrightnessCalculator> provider;

  public DocumentModelFactory(CaptureModule module,
      Provider<GrayscaleBrightnessCalculator> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BrightnessCalculator get() {
    // The provider is resolved on every call, and this class keeps no calculator of its own
    // between calls.
    BrightnessCalculator result =
        module.provideBrightnessCalculator(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static DocumentModelFactory create(CaptureModule module,
      Provider<GrayscaleBrightnessCalculator> provider) {
    return new DocumentModelFactory(module, provider);
  }

  public static BrightnessCalculator provideDocumentModel(CaptureModule instance,
      GrayscaleBrightnessCalculator calculator) {
    BrightnessCalculator result = instance.provideBrightnessCalculator(calculator);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
