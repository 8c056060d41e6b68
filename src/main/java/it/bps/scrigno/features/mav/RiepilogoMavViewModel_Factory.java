/*
 * Builds RiepilogoMavViewModel from a MavManager provider. get() asks the provider for a manager
 * and wraps it in a new view model on every call. The static newInstance builds one from a manager
 * supplied directly.
 */
package it.bps.scrigno.features.mav;

import dagger.internal.Factory;

import it.bps.scrigno.services.mav.MavManager;

import javax.inject.Provider;

public final class RiepilogoMavViewModel_Factory implements Factory<RiepilogoMavViewModel> {
  private final Provider<MavManager> mavManagerProvider;

  public RiepilogoMavViewModel_Factory(Provider<MavManager> mavManagerProvider) {
    this.mavManagerProvider = mavManagerProvider;
  }

  @Override
  public RiepilogoMavViewModel get() {
    // Each call produces a separate view model instance.
    return newInstance(mavManagerProvider.get());
  }

  public static RiepilogoMavViewModel_Factory create(Provider<MavManager> mavManagerProvider) {
    return new RiepilogoMavViewModel_Factory(mavManagerProvider);
  }

  public static RiepilogoMavViewModel newInstance(MavManager mavManager) {
    // Static route, used when a MavManager is already at hand instead of a provider.
    return new RiepilogoMavViewModel(mavManager);
  }
}
