/*
 * Builds DettaglioContoViewModel instances from a ContoManager. get pulls a manager from the
 * provider on every call. newInstance builds one from a manager already in hand, and create wraps
 * a provider in a new factory.
 */
package it.bps.scrigno.features.dettaglio;

import dagger.internal.Factory;

import it.bps.scrigno.services.conto.ContoManager;

import javax.inject.Provider;

public final class DettaglioContoViewModel_Factory implements Factory<DettaglioContoViewModel> {
  private final Provider<ContoManager> contoManagerProvider;

  public DettaglioContoViewModel_Factory(Provider<ContoManager> contoManagerProvider) {
    this.contoManagerProvider = contoManagerProvider;
  }

  @Override
  public DettaglioContoViewModel get() {
    // A new view model is constructed on each get. The manager is whatever the provider returns at
    // that moment.
    return newInstance(contoManagerProvider.get());
  }

  public static DettaglioContoViewModel_Factory create(Provider<ContoManager> contoManagerProvider) {
    return new DettaglioContoViewModel_Factory(contoManagerProvider);
  }

  public static DettaglioContoViewModel newInstance(ContoManager contoManager) {
    return new DettaglioContoViewModel(contoManager);
  }
}
