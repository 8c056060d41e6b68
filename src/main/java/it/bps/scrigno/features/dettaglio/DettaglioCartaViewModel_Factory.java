/*
 * Dagger factory for DettaglioCartaViewModel. It holds providers for the account manager, card
 * manager and user session, and get() asks each for an instance and passes them to the
 * constructor. newInstance is the static path used when the dependencies are already at hand.
 */
package it.bps.scrigno.features.dettaglio;

import dagger.internal.Factory;

import it.bps.scrigno.services.carte.CartaManager;
import it.bps.scrigno.services.conto.ContoManager;

import javax.inject.Provider;

import app.data.UserSession;

public final class DettaglioCartaViewModel_Factory implements Factory<DettaglioCartaViewModel> {
  private final Provider<ContoManager> saldoManagerProvider;

  private final Provider<CartaManager> cartaManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  public DettaglioCartaViewModel_Factory(
      Provider<ContoManager> saldoManagerProvider,
      Provider<CartaManager> cartaManagerProvider,
      Provider<UserSession> dataManagerProvider) {
    this.saldoManagerProvider = saldoManagerProvider;
    this.cartaManagerProvider = cartaManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DettaglioCartaViewModel get() {
    // A new view model is built on every get() call. Any sharing across calls depends on the
    // scoping that the surrounding component applies to this factory.
    return newInstance(saldoManagerProvider.get(), cartaManagerProvider.get(), dataManagerProvider.get());
  }

  public static DettaglioCartaViewModel_Factory create(
      Provider<ContoManager> saldoManagerProvider,
      Provider<CartaManager> cartaManagerProvider,
      Provider<UserSession> dataManagerProvider) {
    return new DettaglioCartaViewModel_Factory(saldoManagerProvider, cartaManagerProvider, dataManagerProvider);
  }

  public static DettaglioCartaViewModel newInstance(
      ContoManager saldoManager,
      CartaManager cartaManager,
      UserSession dataManager) {
    return new DettaglioCartaViewModel(saldoManager, cartaManager, dataManager);
  }
}
