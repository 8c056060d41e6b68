/*
 * Factory for ImageProfileManager that takes an IImageProfileAPIService provider. Each get pulls a
 * service from the provider and hands it to newInstance; whether that service is shared depends on
 * the provider. The static create and newInstance build the factory or the manager without one.
 */
package it.bps.scrigno.services.profilo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageProfileManager_Factory implements Factory<ImageProfileManager> {
  private final Provider<IImageProfileAPIService> imageProfileAPIServiceProvider;

  public ImageProfileManager_Factory(
      Provider<IImageProfileAPIService> imageProfileAPIServiceProvider) {
    this.imageProfileAPIServiceProvider = imageProfileAPIServiceProvider;
  }

  @Override
  public ImageProfileManager get() {
    return newInstance(imageProfileAPIServiceProvider.get());
  }

  public static ImageProfileManager_Factory create(
      Provider<IImageProfileAPIService> imageProfileAPIServiceProvider) {
    return new ImageProfileManager_Factory(imageProfileAPIServiceProvider);
  }

  public static ImageProfileManager newInstance(
      IImageProfileAPIService imageProfileAPIService) {
    return new ImageProfileManager(imageProfileAPIService);
  }
}
