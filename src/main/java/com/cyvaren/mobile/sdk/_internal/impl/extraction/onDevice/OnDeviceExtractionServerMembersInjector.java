/*
 * Assigns an IIdExtractor to the idExtractor field of an OnDeviceExtractionServer. The instance
 * path reads the extractor from a provider, and the static injectIdExtractor does the field write
 * that OnDeviceExtractionServerFactory also calls.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the {@link IIdExtractor} into an {@link OnDeviceExtractionServer}.
 */
public final class OnDeviceExtractionServerMembersInjector implements MembersInjector {
  private final Provider<IIdExtractor> extractorProvider;

  public OnDeviceExtractionServerMembersInjector(
      Provider<IIdExtractor> extractorProvider) {
    this.extractorProvider = extractorProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast means passing any object that is not an OnDeviceExtractionServer throws
    // ClassCastException before any field is touched.
    injectServer((OnDeviceExtractionServer) instance);
  }

  public void injectServer(OnDeviceExtractionServer instance) {
    injectIdExtractor(instance, extractorProvider.get());
  }

  public static MembersInjector<OnDeviceExtractionServer> create(
      Provider<IIdExtractor> extractorProvider) {
    return new OnDeviceExtractionServerMembersInjector(extractorProvider);
  }

  /**
   * Writes the field directly, which works because this class and the server share a package. It
   * overwrites any extractor already set.
   */
  public static void injectIdExtractor(OnDeviceExtractionServer instance,
      IIdExtractor idExtractor) {
    instance.idExtractor = idExtractor;
  }
}
