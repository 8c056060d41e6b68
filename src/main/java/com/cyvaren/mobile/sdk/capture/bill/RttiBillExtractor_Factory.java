/*
 * Builds RttiBillExtractor instances for Dagger, drawing one image-to-byte-array converter from
 * the stored provider on each get call. Unlike the KTA factory, it needs no session-id provider
 * factory.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RttiBillExtractor_Factory implements Factory<RttiBillExtractor> {
  private final Provider<IImageToByteArray> imageToByteArrayProvider;

  public RttiBillExtractor_Factory(Provider<IImageToByteArray> imageToByteArrayProvider) {
    this.imageToByteArrayProvider = imageToByteArrayProvider;
  }

  @Override
  public RttiBillExtractor get() {  
    return new RttiBillExtractor(imageToByteArrayProvider.get());
  }

  public static RttiBillExtractor_Factory create(Provider<IImageToByteArray> imageToByteArrayProvider) {  
    return new RttiBillExtractor_Factory(imageToByteArrayProvider);
  }
}
