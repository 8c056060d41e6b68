/*
 * Supplies KtaBillExtractor instances to Dagger. The two providers given to create or the
 * constructor are stored, and each get call pulls a session-id provider factory and an
 * image-to-byte-array converter from them and passes both to the extractor constructor. Whether
 * those objects are shared or new on each call depends on how the providers themselves are scoped.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.IKtaSessionIdProviderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KtaBillExtractor_Factory implements Factory<KtaBillExtractor> {
  private final Provider<IKtaSessionIdProviderFactory> sessionIdProviderFactoryProvider;

  private final Provider<IImageToByteArray> imageToByteArrayProvider;

  public KtaBillExtractor_Factory(
      Provider<IKtaSessionIdProviderFactory> sessionIdProviderFactoryProvider, 
      Provider<IImageToByteArray> imageToByteArrayProvider) {
    this.sessionIdProviderFactoryProvider = sessionIdProviderFactoryProvider;
    this.imageToByteArrayProvider = imageToByteArrayProvider;
  }

  @Override
  public KtaBillExtractor get() {  
    // Nothing is cached here, so every get call builds a new KtaBillExtractor.
    return new KtaBillExtractor(sessionIdProviderFactoryProvider.get(), imageToByteArrayProvider.get());
  }

  public static KtaBillExtractor_Factory create(
      Provider<IKtaSessionIdProviderFactory> sessionIdProviderFactoryProvider, 
      Provider<IImageToByteArray> imageToByteArrayProvider) {  
    return new KtaBillExtractor_Factory(sessionIdProviderFactoryProvider, imageToByteArrayProvider);
  }
}
