/*
 * Sets the IIdExtractor of an existing PassportOnDeviceExtractionServer by delegating to
 * OnDeviceExtractionServerMembersInjector.injectIdExtractor. This is the same step the server
 * factory runs after construction, made available for instances built some other way.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceExtractionServerMembersInjector;
import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassportCaptureModule_PassportOnDeviceExtractionServer_MembersInjector implements MembersInjector<PassportCaptureModule.PassportOnDeviceExtractionServer> {
  private final Provider<IIdExtractor> idExtractorProvider;

  public PassportCaptureModule_PassportOnDeviceExtractionServer_MembersInjector(Provider<IIdExtractor> idExtractorProvider) {
    this.idExtractorProvider = idExtractorProvider;
  }

  public static MembersInjector<PassportCaptureModule.PassportOnDeviceExtractionServer> create(Provider<IIdExtractor> idExtractorProvider) {
    return new PassportCaptureModule_PassportOnDeviceExtractionServer_MembersInjector(idExtractorProvider);
  }

  @Override
  public void injectMembers(PassportCaptureModule.PassportOnDeviceExtractionServer instance) {
    // The provider is asked on each call, so injecting the same server twice can replace its
    // extractor with another instance when the provider is unscoped.
    OnDeviceExtractionServerMembersInjector.injectIdExtractor(instance, idExtractorProvider.get());
  }
}
