/*
 * Supplies an IIdExtractionServer to Dagger by passing an OnDeviceExtractionServer from a provider
 * into the module's getIIdExtractionServerOnDevice method. Each get() asks the provider for a
 * server and calls the module again, so whether instances are reused depends on that provider and
 * module.
 */
package com.cyvaren.mobile.sdk.capture.id;

import com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceExtractionServer;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdCaptureModule_GetIIdExtractionServerOnDeviceFactory implements Factory<IIdExtractionServer> {
  private final IdCaptureModule module;

  private final Provider<OnDeviceExtractionServer> serverProvider;

  public IdCaptureModule_GetIIdExtractionServerOnDeviceFactory(IdCaptureModule module, Provider<OnDeviceExtractionServer> serverProvider) {
    this.module = module;
    this.serverProvider = serverProvider;
  }

  @Override
  public IIdExtractionServer get() {
    IIdExtractionServer provided = module.getIIdExtractionServerOnDevice(serverProvider.get());
    // A null from the module fails here, when the value is injected, instead of later at the first
    // use of the server.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static IdCaptureModule_GetIIdExtractionServerOnDeviceFactory create(IdCaptureModule module, Provider<OnDeviceExtractionServer> serverProvider) {
    return new IdCaptureModule_GetIIdExtractionServerOnDeviceFactory(module, serverProvider);
  }

  /**
   * Static route for callers that already hold a module and a server, with the same null check
   * through Objects.requireNonNull.
   */
  public static IIdExtractionServer proxyGetIIdExtractionServerOnDevice(IdCaptureModule instance, OnDeviceExtractionServer server) {
    return Objects.requireNonNull(instance.getIIdExtractionServerOnDevice(server), "Cannot return null from a non-@Nullable @Provides method");
  }
}
