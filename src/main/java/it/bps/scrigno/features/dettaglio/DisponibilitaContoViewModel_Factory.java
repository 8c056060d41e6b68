/*
 * Supplies DisponibilitaContoViewModel to Dagger. get() asks the provider for a ContoManager and
 * builds a new view model on every call, since nothing is cached here. create wraps a provider in
 * a factory, and newInstance builds a view model from a given manager.
 */
package it.bps.scrigno.features.dettaglio;

import dagger.internal.Factory;

import it.bps.scrigno.services.conto.ContoManager;

import javax.inject.Provider;

public final class DisponibilitaContoViewModel_Factory implements Factory<DisponibilitaContoViewModel> {
  private final Provider<ContoManager> contoManagerProvider;

  public DisponibilitaContoViewModel_Factory(Provider<ContoManager> contoManagerProvider) {
    this.contoManagerProvider = contoManagerProvider;
  }

  @Override
  public DisponibilitaContoViewModel get() {
    return newInstance(contoManagerProvider.get());
  }

  public static DisponibilitaContoViewModel_Factory create(Provider<ContoManager> contoManagerProvider) {
    return new DisponibilitaContoViewModel_Factory(contoManagerProvider);
  }

  public static DisponibilitaContoViewModel newInstance(ContoManager contoManager) {
    return new DisponibilitaContoViewModel(contoManager);
  }
}
