/*
 * Creates a PassportOnDeviceExtractionServer in two steps: it constructs the server with a
 * Context, then sets its IIdExtractor through
 * OnDeviceExtractionServerMembersInjector.injectIdExtractor. The extractor is filled in after
 * construction rather than passed to the constructor, so the order of those steps matters to
 * anything that reads it.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import android.content.Context;

import com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceExtractionServerMembersInjector;
import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportCaptureModule_PassportOnDeviceExtractionServer_Factory implements Factory<PassportCaptureModule.PassportOnDeviceExtractionServer> {
  private final Provider<Context> contextProvider;

  private final Provider<IIdExtractor> idExtractorProvider;

  public PassportCaptureModule_PassportOnDeviceExtractionServer_Factory(
      Provider<Context> contextProvider, Provider<IIdExtractor> idExtractorProvider) {
    this.contextProvider = contextProvider;
    this.idExtractorProvider = idExtractorProvider;
  }

  @Override
  public PassportCaptureModule.PassportOnDeviceExtractionServer get() {
    PassportCaptureModule.PassportOnDeviceExtractionServer instance = new PassportCaptureModule.PassportOnDeviceExtractionServer(contextProvider.get());
    // Must follow construction, and the instance is returned only after its IIdExtractor is set,
    // so callers of get never receive a server without one.
    OnDeviceExtractionServerMembersInjector.injectIdExtractor(instance, idExtractorProvider.get());
    return instance;
  }

  public static PassportCaptureModule_PassportOnDeviceExtractionServer_Factory create(
      Provider<Context> contextProvider, Provider<IIdExtractor> idExtractorProvider) {
    return new PassportCaptureModule_PassportOnDeviceExtractionServer_Factory(contextProvider, idExtractorProvider);
  }

  /**
   * Unlike get, this leaves the IIdExtractor unset; the caller has to inject it, for example with
   * PassportCaptureModule_PassportOnDeviceExtractionServer_MembersInjector.
   */
  public static PassportCaptureModule.PassportOnDeviceExtractionServer newPassportOnDeviceExtractionServer(Context context) {
    return new PassportCaptureModule.PassportOnDeviceExtractionServer(context);
  }
}
