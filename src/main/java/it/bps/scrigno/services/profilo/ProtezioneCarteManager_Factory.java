/*
 * Supplies ProtezioneCarteManager to Dagger by pulling a ProtezioneCarteAPIService from its
 * provider on each get call and wrapping it in a new manager. Whether that service is shared
 * depends on the provider passed to create or to the constructor; newInstance takes a service
 * directly.
 */
package it.bps.scrigno.services.profilo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProtezioneCarteManager_Factory implements Factory<ProtezioneCarteManager> {
  private final Provider<ProtezioneCarteAPIService> protezioneCarteAPIServiceProvider;

  public ProtezioneCarteManager_Factory(Provider<ProtezioneCarteAPIService> protezioneCarteAPIServiceProvider) {
    this.protezioneCarteAPIServiceProvider = protezioneCarteAPIServiceProvider;
  }

  @Override
  public ProtezioneCarteManager get() {
    return newInstance(protezioneCarteAPIServiceProvider.get());
  }

  public static ProtezioneCarteManager_Factory create(Provider<ProtezioneCarteAPIService> protezioneCarteAPIServiceProvider) {
    return new ProtezioneCarteManager_Factory(protezioneCarteAPIServiceProvider);
  }

  public static ProtezioneCarteManager newInstance(ProtezioneCarteAPIService service) {
    return new ProtezioneCarteManager(service);
  }
}
