/*
 * Injects the four dependencies a PassportExtractActivity needs after the activity object already
 * exists. Three of them belong to the shared extract activity and are set through
 * ExtractActivity_MembersInjector, while the passport extractor is set here directly.
 * injectMembers asks each provider once per call.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk.component.ExtractionComponent;
import com.cyvaren.mobile.sdk._internal.view.ButtonsBarView;
import com.cyvaren.mobile.sdk.capture.ExtractActivity_MembersInjector;
import com.cyvaren.mobile.sdk.capture.IImageStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassportExtractActivity_MembersInjector implements MembersInjector<PassportExtractActivity> {
  private final Provider<IImageStorage> imageStorageProvider;

  private final Provider<ButtonsBarView> buttonsBarViewProvider;

  /**
   * Yields an ExtractionComponent, which is handed to inject_imageParamsStore.
   */
  private final Provider<ExtractionComponent> imageParamsStoreProvider;

  private final Provider<PassportExtractor> extractorProvider;

  public PassportExtractActivity_MembersInjector(
      Provider<IImageStorage> imageStorageProvider,
      Provider<ButtonsBarView> buttonsBarViewProvider,
      Provider<ExtractionComponent> imageParamsStoreProvider,
      Provider<PassportExtractor> extractorProvider) {
    this.imageStorageProvider = imageStorageProvider;
    this.buttonsBarViewProvider = buttonsBarViewProvider;
    this.imageParamsStoreProvider = imageParamsStoreProvider;
    this.extractorProvider = extractorProvider;
  }

  public static MembersInjector<PassportExtractActivity> create(
      Provider<IImageStorage> imageStorageProvider,
      Provider<ButtonsBarView> buttonsBarViewProvider,
      Provider<ExtractionComponent> imageParamsStoreProvider,
      Provider<PassportExtractor> extractorProvider) {
    return new PassportExtractActivity_MembersInjector(
        imageStorageProvider, buttonsBarViewProvider, imageParamsStoreProvider, extractorProvider);
  }

  @Override
  public void injectMembers(PassportExtractActivity instance) {
    // The shared base fields are set before the passport extractor, and all four are in place
    // before injectMembers returns, so code running afterwards can read any of them.
    ExtractActivity_MembersInjector.inject_imageStore(instance, imageStorageProvider.get());
    ExtractActivity_MembersInjector.inject_buttonsBarView(instance, buttonsBarViewProvider.get());
    ExtractActivity_MembersInjector.inject_imageParamsStore(instance, imageParamsStoreProvider.get());
    inject_extractor(instance, extractorProvider.get());
  }

  /**
   * Assigns the field directly, so PassportExtractActivity's extractor field must not be private;
   * the method can also be called alone when an activity is wired by hand.
   */
  public static void inject_extractor(PassportExtractActivity instance, PassportExtractor extractor) {
    instance.extractor = extractor;
  }
}
