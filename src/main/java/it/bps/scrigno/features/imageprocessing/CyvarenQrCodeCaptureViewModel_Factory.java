/*
 * Dagger factory for a view model with no dependencies: get and newInstance build a new instance
 * on every call, while create returns one shared factory, which the nested holder class creates on
 * first use.
 */
package it.bps.scrigno.features.imageprocessing;

import dagger.internal.Factory;

public final class CyvarenQrCodeCaptureViewModel_Factory implements Factory<CyvarenQrCodeCaptureViewModel> {
  @Override
  public CyvarenQrCodeCaptureViewModel get() {
    return newInstance();
  }

  public static CyvarenQrCodeCaptureViewModel_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static CyvarenQrCodeCaptureViewModel newInstance() {
    return new CyvarenQrCodeCaptureViewModel();
  }

  public static final class SingletonHolder {
    public static final CyvarenQrCodeCaptureViewModel_Factory INSTANCE = new CyvarenQrCodeCaptureViewModel_Factory();

    private SingletonHolder() {}
  }
}
