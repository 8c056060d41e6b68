/*
 * Fills the injected fields of an IdExtractActivity from four providers. Three fields are set
 * through the static injectors of ExtractActivity_MembersInjector, and the extractor field is set
 * by this class's own inject_extractor. Each injectMembers call asks every provider once, in a
 * fixed order: image storage, buttons bar, the ExtractionComponent stored as imageParamsStore,
 * then the extractor.
 */
package com.cyvaren.mobile.sdk.capture.id;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor;

import com.cyvaren.mobile.sdk.component.ExtractionComponent;
import com.cyvaren.mobile.sdk._internal.view.ButtonsBarView;
import com.cyvaren.mobile.sdk.capture.ExtractActivity_MembersInjector;
import com.cyvaren.mobile.sdk.capture.IImageStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdExtractActivity_MembersInjector implements MembersInjector<IdExtractActivity> {
  private final Provider<IImageStorage> imageStoreProvider;

  private final Provider<ButtonsBarView> buttonsBarViewProvider;

  /**
   * Despite its name it provides an ExtractionComponent, which injectMembers passes to
   * inject_imageParamsStore.
   */
  private final Provider<ExtractionComponent> imageParamsStoreProvider;

  private final Provider<IdExtractor> extractorProvider;

  public IdExtractActivity_MembersInjector(Provider<IImageStorage> imageStoreProvider, Provider<ButtonsBarView> buttonsBarViewProvider, Provider<ExtractionComponent> imageParamsStoreProvider, Provider<IdExtractor> extractorProvider) {
    this.imageStoreProvider = imageStoreProvider;
    this.buttonsBarViewProvider = buttonsBarViewProvider;
    this.imageParamsStoreProvider = imageParamsStoreProvider;
    this.extractorProvider = extractorProvider;
  }

  public static MembersInjector<IdExtractActivity> create(Provider<IImageStorage> imageStoreProvider, Provider<ButtonsBarView> buttonsBarViewProvider, Provider<ExtractionComponent> imageParamsStoreProvider, Provider<IdExtractor> extractorProvider) {
    return new IdExtractActivity_MembersInjector(imageStoreProvider, buttonsBarViewProvider, imageParamsStoreProvider, extractorProvider);
  }

  @Override
  public void injectMembers(IdExtractActivity instance) {
    // The shared injectors run before the extractor is set, so when inject_extractor runs, the
    // other three fields already hold their values.
    ExtractActivity_MembersInjector.inject_imageStore(instance, imageStoreProvider.get());
    ExtractActivity_MembersInjector.inject_buttonsBarView(instance, buttonsBarViewProvider.get());
    ExtractActivity_MembersInjector.inject_imageParamsStore(instance, imageParamsStoreProvider.get());
    inject_extractor(instance, extractorProvider.get());
  }

  /**
   * Static so other injectors can set only this field; it assigns the field directly, which needs
   * extractor to be visible from this package, and it does not check for null.
   */
  public static void inject_extractor(IdExtractActivity instance, IdExtractor extractor) {
    instance.extractor = extractor;
  }
}
