/*
 * Sets the field-injected dataManager of CyvarenFullCaptureViewModel. injectMembers pulls a
 * UserSession from the provider on each call, while the static injectDataManager takes the value
 * directly; the factory uses the static form right after construction.
 */
package it.bps.scrigno.features.imageprocessing;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.data.UserSession;

import javax.inject.Provider;

public final class CyvarenFullCaptureViewModel_MembersInjector
    implements MembersInjector<CyvarenFullCaptureViewModel> {
  private final Provider<UserSession> dataManagerProvider;

  public CyvarenFullCaptureViewModel_MembersInjector(Provider<UserSession> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<CyvarenFullCaptureViewModel> create(
      Provider<UserSession> dataManagerProvider) {
    return new CyvarenFullCaptureViewModel_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(CyvarenFullCaptureViewModel instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.imageprocessing.CyvarenFullCaptureViewModel.dataManager")
  public static void injectDataManager(CyvarenFullCaptureViewModel instance, UserSession dataManager) {
    instance.dataManager = dataManager;
  }
}
