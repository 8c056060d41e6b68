/*
 * Supplies CyvarenFullCaptureViewModel instances to Dagger. get builds one through the constructor
 * with a SymerixManager from its provider, then passes it to the members injector, which sets the
 * UserSession field. Each get call asks both providers again, so any sharing of those objects
 * depends on the providers.
 */
package it.bps.scrigno.features.imageprocessing;

import dagger.internal.Factory;

import app.data.UserSession;

import it.bps.scrigno.services.symerix.SymerixManager;

import javax.inject.Provider;

public final class CyvarenFullCaptureViewModel_Factory
    implements Factory<CyvarenFullCaptureViewModel> {
  private final Provider<SymerixManager> symerixManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  public CyvarenFullCaptureViewModel_Factory(
      Provider<SymerixManager> symerixManagerProvider,
      Provider<UserSession> dataManagerProvider) {
    this.symerixManagerProvider = symerixManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CyvarenFullCaptureViewModel get() {
    CyvarenFullCaptureViewModel instance = newInstance(symerixManagerProvider.get());
    // Field injection follows construction, so dataManager is still null while the constructor
    // runs.
    CyvarenFullCaptureViewModel_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static CyvarenFullCaptureViewModel_Factory create(
      Provider<SymerixManager> symerixManagerProvider,
      Provider<UserSession> dataManagerProvider) {
    return new CyvarenFullCaptureViewModel_Factory(symerixManagerProvider, dataManagerProvider);
  }

  public static CyvarenFullCaptureViewModel newInstance(SymerixManager symerixManager) {
    return new CyvarenFullCaptureViewModel(symerixManager);
  }
}
