/*
 * Builds DispositivaViewModel objects for dagger from four providers kept since construction. Each
 * get() asks every provider once and hands the results to newInstance, which calls the view
 * model's constructor.
 */
package it.bps.scrigno.features.common;

import dagger.internal.Factory;

import it.bps.scrigno.services.carte.CartaManager;
import it.bps.scrigno.services.conto.ContoManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import javax.inject.Provider;

import app.data.UserSession;

public final class DispositivaViewModel_Factory implements Factory<DispositivaViewModel> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  private final Provider<ContoManager> contoManagerProvider;

  private final Provider<CartaManager> cartaManagerProvider;

  public DispositivaViewModel_Factory(Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> dataManagerProvider, Provider<ContoManager> contoManagerProvider,
      Provider<CartaManager> cartaManagerProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.contoManagerProvider = contoManagerProvider;
    this.cartaManagerProvider = cartaManagerProvider;
  }

  @Override
  public DispositivaViewModel get() {
    // No instance is kept here, so two get() calls return two distinct view models, each with its
    // own per-operation state such as idTransazione and saldoScelto.
    return newInstance(dispositiveManagerProvider.get(), dataManagerProvider.get(), contoManagerProvider.get(), cartaManagerProvider.get());
  }

  public static DispositivaViewModel_Factory create(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> dataManagerProvider, Provider<ContoManager> contoManagerProvider,
      Provider<CartaManager> cartaManagerProvider) {
    return new DispositivaViewModel_Factory(dispositiveManagerProvider, dataManagerProvider, contoManagerProvider, cartaManagerProvider);
  }

  /**
   * Arguments follow the constructor's order, with ContoManager before CartaManager, even though
   * the constructor assigns cartaManager first.
   */
  public static DispositivaViewModel newInstance(DispositiveManager dispositiveManager,
      UserSession dataManager, ContoManager contoManager, CartaManager cartaManager) {
    return new DispositivaViewModel(dispositiveManager, dataManager, contoManager, cartaManager);
  }
}
