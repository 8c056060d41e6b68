/*
 * Sets the mViewModel field of CyvarenQrCodeCaptureFragment. injectMembers obtains a view model
 * from its provider on each call, while injectMViewModel takes one directly; the fragment's
 * onCreate calls injectMViewModel with a view model it constructs itself.
 */
package it.bps.scrigno.features.imageprocessing;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CyvarenQrCodeCaptureFragment_MembersInjector
    implements MembersInjector<CyvarenQrCodeCaptureFragment> {
  private final Provider<CyvarenQrCodeCaptureViewModel> mViewModelProvider;

  public CyvarenQrCodeCaptureFragment_MembersInjector(
      Provider<CyvarenQrCodeCaptureViewModel> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<CyvarenQrCodeCaptureFragment> create(
      Provider<CyvarenQrCodeCaptureViewModel> mViewModelProvider) {
    return new CyvarenQrCodeCaptureFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(CyvarenQrCodeCaptureFragment instance) {
    injectMViewModel(instance, mViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.imageprocessing.CyvarenQrCodeCaptureFragment.mViewModel")
  public static void injectMViewModel(CyvarenQrCodeCaptureFragment instance,
      CyvarenQrCodeCaptureViewModel mViewModel) {
    // Overwrites any earlier view model, so the last injection wins.
    instance.mViewModel = mViewModel;
  }
}
