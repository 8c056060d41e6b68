/*
 * Fills the two @Inject fields of CyvarenFullCaptureFragment from providers given at construction.
 * injectMembers asks each provider once, UserSession first and then the view model. It writes the
 * results straight into the fragment's public fields through the static helpers.
 */
package it.bps.scrigno.features.imageprocessing;

import app.data.UserSession;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CyvarenFullCaptureFragment_MembersInjector implements MembersInjector<CyvarenFullCaptureFragment> {
  private final Provider<UserSession> dataManagerProvider;

  private final Provider<CyvarenFullCaptureViewModel> mViewModelProvider;

  public CyvarenFullCaptureFragment_MembersInjector(Provider<UserSession> dataManagerProvider,
      Provider<CyvarenFullCaptureViewModel> mViewModelProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<CyvarenFullCaptureFragment> create(
      Provider<UserSession> dataManagerProvider,
      Provider<CyvarenFullCaptureViewModel> mViewModelProvider) {
    return new CyvarenFullCaptureFragment_MembersInjector(dataManagerProvider, mViewModelProvider);
  }

  @Override
  public void injectMembers(CyvarenFullCaptureFragment instance) {
    // Each call takes values from the providers again; whether they return new objects or shared
    // ones depends on the providers' scope.
    injectDataManager(instance, dataManagerProvider.get());
    injectMViewModel(instance, mViewModelProvider.get());
  }

  /**
   * The signature names the exact field. A rename in CyvarenFullCaptureFragment must be matched here
   * and in the assignment below.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.imageprocessing.CyvarenFullCaptureFragment.dataManager")
  public static void injectDataManager(CyvarenFullCaptureFragment instance, UserSession dataManager) {
    instance.dataManager = dataManager;
  }

  /**
   * Like injectDataManager, this assigns the field directly, so mViewModel must stay non-private
   * and keep this name.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.imageprocessing.CyvarenFullCaptureFragment.mViewModel")
  public static void injectMViewModel(CyvarenFullCaptureFragment instance,
      CyvarenFullCaptureViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }
}
