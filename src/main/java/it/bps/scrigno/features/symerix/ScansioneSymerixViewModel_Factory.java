/*
 * Dagger factory for ScansioneSymerixViewModel: create wraps a SymerixManager provider, and get
 * resolves that provider and passes the manager to newInstance.
 */
package it.bps.scrigno.features.symerix;

import dagger.internal.Factory;

import it.bps.scrigno.services.symerix.SymerixManager;

import javax.inject.Provider;

/**
 * Creates a new ScansioneSymerixViewModel on each get(), with a SymerixManager resolved from
 * the provider at that moment.
 */
public final class ScansioneSymerixViewModel_Factory implements Factory<ScansioneSymerixViewModel> {
  private final Provider<SymerixManager> symerixManagerProvider;

  public ScansioneSymerixViewModel_Factory(
      Provider<SymerixManager> symerixManagerProvider) {
    this.symerixManagerProvider = symerixManagerProvider;
  }

  @Override
  public ScansioneSymerixViewModel get() {
    // get() asks the provider anew each time, so whether view models share one SymerixManager
    // depends on the provider's binding scope.
    return newInstance(symerixManagerProvider.get());
  }

  public static ScansioneSymerixViewModel_Factory create(
      Provider<SymerixManager> symerixManagerProvider) {
    return new ScansioneSymerixViewModel_Factory(symerixManagerProvider);
  }

  /**
   * Builds the view model from a manager already in hand, without going through a provider.
   */
  public static ScansioneSymerixViewModel newInstance(SymerixManager symerixManager) {
    return new ScansioneSymerixViewModel(symerixManager);
  }
}
