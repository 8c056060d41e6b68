/*
 * Dagger Factory producing MavManager from a Provider of MavAPIService, mirroring
 * MavAPIService_Factory one level up.
 */
package it.bps.scrigno.services.mav;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MavManager_Factory implements Factory<MavManager> {
  private final Provider<MavAPIService> mavAPIServiceProvider;

  public MavManager_Factory(Provider<MavAPIService> mavAPIServiceProvider) {
    this.mavAPIServiceProvider = mavAPIServiceProvider;
  }

  @Override
  public MavManager get() {
    // Each call pulls a MavAPIService from the provider and wraps it in a new MavManager, and this
    // class keeps no instance.
    return newInstance(mavAPIServiceProvider.get());
  }

  public static MavManager_Factory create(Provider<MavAPIService> mavAPIServiceProvider) {
    return new MavManager_Factory(mavAPIServiceProvider);
  }

  public static MavManager newInstance(MavAPIService mavAPIService) {
    return new MavManager(mavAPIService);
  }
}
