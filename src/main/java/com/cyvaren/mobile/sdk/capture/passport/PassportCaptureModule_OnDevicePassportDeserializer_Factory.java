/*
 * Constructs PassportCaptureModule.OnDevicePassportDeserializer from a Context taken from its
 * provider; this is the concrete type that the module's getOnDevicePassportDeserializer accepts.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportCaptureModule_OnDevicePassportDeserializer_Factory implements Factory<PassportCaptureModule.OnDevicePassportDeserializer> {
  private final Provider<Context> contextProvider;

  public PassportCaptureModule_OnDevicePassportDeserializer_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PassportCaptureModule.OnDevicePassportDeserializer get() {
    // Each call looks up the Context again and returns a new deserializer; nothing is cached.
    return new PassportCaptureModule.OnDevicePassportDeserializer(contextProvider.get());
  }

  public static PassportCaptureModule_OnDevicePassportDeserializer_Factory create(
      Provider<Context> contextProvider) {
    return new PassportCaptureModule_OnDevicePassportDeserializer_Factory(contextProvider);
  }

  /**
   * Builds the deserializer from a Context the caller already holds, bypassing the provider.
   */
  public static PassportCaptureModule.OnDevicePassportDeserializer newOnDevicePassportDeserializer(Context context) {
    return new PassportCaptureModule.OnDevicePassportDeserializer(context);
  }
}
