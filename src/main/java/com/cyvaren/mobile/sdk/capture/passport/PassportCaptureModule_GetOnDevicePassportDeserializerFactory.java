/*
 * Turns an OnDevicePassportDeserializer from its provider into the IPassportDeserializer that
 * Dagger injects by passing it through the module's getOnDevicePassportDeserializer. It yields the
 * same interface type as the Rtti deserializer factory, but starts from the on-device deserializer
 * instead of a Context and extractor.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PassportCaptureModule_GetOnDevicePassportDeserializerFactory implements Factory<IPassportDeserializer> {
  private final PassportCaptureModule module;

  /**
   * Queried again on every get call, so a fresh or shared deserializer reaches the module
   * depending on this provider's scope.
   */
  private final Provider<PassportCaptureModule.OnDevicePassportDeserializer> deserializerProvider;

  public PassportCaptureModule_GetOnDevicePassportDeserializerFactory(
      PassportCaptureModule module,
      Provider<PassportCaptureModule.OnDevicePassportDeserializer> deserializerProvider) {
    this.module = module;
    this.deserializerProvider = deserializerProvider;
  }

  @Override
  public IPassportDeserializer get() {
    // A null from the module raises NullPointerException with the fixed message.
    return Objects.requireNonNull(
        module.getOnDevicePassportDeserializer(deserializerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PassportCaptureModule_GetOnDevicePassportDeserializerFactory create(PassportCaptureModule module,
      Provider<PassportCaptureModule.OnDevicePassportDeserializer> deserializerProvider) {
    return new PassportCaptureModule_GetOnDevicePassportDeserializerFactory(module, deserializerProvider);
  }

  /**
   * The Object argument is cast to OnDevicePassportDeserializer, so a wrong type throws
   * ClassCastException before the module method runs.
   */
  public static IPassportDeserializer proxyGetOnDevicePassportDeserializer(PassportCaptureModule module, Object deserializer) {
    return Objects.requireNonNull(
        module.getOnDevicePassportDeserializer((PassportCaptureModule.OnDevicePassportDeserializer) deserializer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
