/*
 * Exposes a PassportOnDeviceExtractionServer as an IExtractionServer: get takes a server from the
 * provider, passes it to the module's getOnDeviceExtractionServer and returns the result only if
 * it is non-null.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PassportCaptureModule_GetOnDeviceExtractionServerFactory implements Factory<IExtractionServer> {
  private final PassportCaptureModule module;

  /**
   * Queried once per get call; the concrete server it yields is the object the module adapts.
   */
  private final Provider<PassportCaptureModule.PassportOnDeviceExtractionServer> serverProvider;

  public PassportCaptureModule_GetOnDeviceExtractionServerFactory(PassportCaptureModule module,
      Provider<PassportCaptureModule.PassportOnDeviceExtractionServer> serverProvider) {
    this.module = module;
    this.serverProvider = serverProvider;
  }

  @Override
  public IExtractionServer get() {
    return Objects.requireNonNull(
        module.getOnDeviceExtractionServer(serverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PassportCaptureModule_GetOnDeviceExtractionServerFactory create(PassportCaptureModule module,
      Provider<PassportCaptureModule.PassportOnDeviceExtractionServer> serverProvider) {
    return new PassportCaptureModule_GetOnDeviceExtractionServerFactory(module, serverProvider);
  }

  /**
   * The parameter is typed Object and cast to PassportOnDeviceExtractionServer, so an argument of
   * any other type fails with ClassCastException before the module is called, while null passes
   * the cast.
   */
  public static IExtractionServer proxyGetOnDeviceExtractionServer(PassportCaptureModule module, Object server) {
    return Objects.requireNonNull(
        module.getOnDeviceExtractionServer((PassportCaptureModule.PassportOnDeviceExtractionServer) server),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
