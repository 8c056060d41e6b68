/*
 * Builds an OnDeviceExtractionServer and sets its idExtractor field through
 * OnDeviceExtractionServerMembersInjector before handing it out. The extractor comes from a
 * Provider of IIdExtractor read once per server built.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates an {@link OnDeviceExtractionServer} and injects its extractor.
 */
public final class OnDeviceExtractionServerFactory implements Factory {
  private final Provider<IIdExtractor> extractorProvider;

  public OnDeviceExtractionServerFactory(Provider<IIdExtractor> extractorProvider) {
    this.extractorProvider = extractorProvider;
  }

  @Override
  public Object get() {
    return provideServer();
  }

  /**
   * Construction comes first and injection second, so the server returned here already has its
   * idExtractor assigned. Each call builds a new server and reads the provider again.
   */
  public OnDeviceExtractionServer provideServer() {
    OnDeviceExtractionServer instance = new OnDeviceExtractionServer();
    OnDeviceExtractionServerMembersInjector.injectIdExtractor(instance, extractorProvider.get());
    return instance;
  }

  public static OnDeviceExtractionServerFactory create(
      Provider<IIdExtractor> extractorProvider) {
    return new OnDeviceExtractionServerFactory(extractorProvider);
  }

  /**
   * Returns a server whose idExtractor has not been set here; a caller needing it passes the
   * result to OnDeviceExtractionServerMembersInjector.injectIdExtractor.
   */
  public static OnDeviceExtractionServer proxyProvideServer() {
    return new OnDeviceExtractionServer();
  }
}
