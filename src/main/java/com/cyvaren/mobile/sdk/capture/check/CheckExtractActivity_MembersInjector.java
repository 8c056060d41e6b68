/*
 * Fills the injectable fields of a CheckExtractActivity. injectMembers pulls one value from each
 * of the four providers, setting the three fields inherited from ExtractActivity through that
 * class's static injectors and the extractor field through inject_extractor. The providers are
 * stored at construction and queried again on every injectMembers call, so whether instances are
 * shared depends on how each provider is scoped.
 */
package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.mobile.sdk.component.ExtractionComponent;
import com.cyvaren.mobile.sdk._internal.view.ButtonsBarView;
import com.cyvaren.mobile.sdk.capture.ExtractActivity_MembersInjector;
import com.cyvaren.mobile.sdk.capture.IImageStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckExtractActivity_MembersInjector implements MembersInjector<CheckExtractActivity> {
  private final Provider<IImageStorage> imageStoreProvider;

  private final Provider<ButtonsBarView> buttonsBarViewProvider;

  /**
   * This provider yields an ExtractionComponent, which ends up in the activity's imageParamsStore
   * field.
   */
  private final Provider<ExtractionComponent> imageParamsStoreProvider;

  private final Provider<CheckExtractor> extractorProvider;

  public CheckExtractActivity_MembersInjector(Provider<IImageStorage> imageStoreProvider,
                                              Provider<ButtonsBarView> buttonsBarViewProvider,
                                              Provider<ExtractionComponent> imageParamsStoreProvider,
                                              Provider<CheckExtractor> extractorProvider) {
    this.imageStoreProvider = imageStoreProvider;
    this.buttonsBarViewProvider = buttonsBarViewProvider;
    this.imageParamsStoreProvider = imageParamsStoreProvider;
    this.extractorProvider = extractorProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<CheckExtractActivity> create(Provider<IImageStorage> imageStoreProvider,
      Provider<ButtonsBarView> buttonsBarViewProvider,
      Provider<ExtractionComponent> imageParamsStoreProvider,
      Provider<CheckExtractor> extractorProvider) {
    return new CheckExtractActivity_MembersInjector(imageStoreProvider, buttonsBarViewProvider, imageParamsStoreProvider, extractorProvider);
  }

  @Override
  public void injectMembers(CheckExtractActivity instance) {
    // Superclass fields are set before the subclass field, and each provider's get() runs here, at
    // injection time.
    ExtractActivity_MembersInjector.inject_imageStore(instance, imageStoreProvider.get());
    ExtractActivity_MembersInjector.inject_buttonsBarView(instance, buttonsBarViewProvider.get());
    ExtractActivity_MembersInjector.inject_imageParamsStore(instance, imageParamsStoreProvider.get());
    inject_extractor(instance, extractorProvider.get());
  }

  /**
   * Assigns the field directly, so extractor in CheckExtractActivity has to stay accessible from
   * this package.
   */
  public static void inject_extractor(CheckExtractActivity instance, CheckExtractor extractor) {
    instance.extractor = extractor;
  }
}
