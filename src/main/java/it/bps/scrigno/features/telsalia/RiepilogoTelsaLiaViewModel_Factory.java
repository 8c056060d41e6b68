/*
 * Builds RiepilogoTelsaLiaViewModel for the dependency graph. get() asks the TelsaLiaManager
 * provider for a manager on every call and hands it to newInstance, so each get returns a new view
 * model. newInstance can also be called directly with an existing manager.
 */
package it.bps.scrigno.features.telsalia;

import dagger.internal.Factory;

import it.bps.scrigno.services.telsalia.TelsaLiaManager;

import javax.inject.Provider;

public final class RiepilogoTelsaLiaViewModel_Factory implements Factory<RiepilogoTelsaLiaViewModel> {
  private final Provider<TelsaLiaManager> telsaLiaManagerProvider;

  public RiepilogoTelsaLiaViewModel_Factory(
      Provider<TelsaLiaManager> telsaLiaManagerProvider) {
    this.telsaLiaManagerProvider = telsaLiaManagerProvider;
  }

  @Override
  public RiepilogoTelsaLiaViewModel get() {
    return newInstance(telsaLiaManagerProvider.get());
  }

  public static RiepilogoTelsaLiaViewModel_Factory create(
      Provider<TelsaLiaManager> telsaLiaManagerProvider) {
    return new RiepilogoTelsaLiaViewModel_Factory(telsaLiaManagerProvider);
  }

  public static RiepilogoTelsaLiaViewModel newInstance(
      TelsaLiaManager telsaLiaManager) {
    return new RiepilogoTelsaLiaViewModel(telsaLiaManager);
  }
}
