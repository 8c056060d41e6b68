/*
 * Builds ControllareViewModel instances for Dagger. The factory keeps four providers. Each get
 * call draws one value from every provider and passes them to newInstance, which creates a fresh
 * view model. create is a static shortcut for the constructor, and newInstance builds the view
 * model from ready objects without providers.
 */
package it.bps.scrigno.features.controllare;

import dagger.internal.Factory;

import it.bps.scrigno.services.carte.CartaManager;
import it.bps.scrigno.services.conto.ContoManager;
import it.bps.scrigno.services.utente.UtenteManager;

import javax.inject.Provider;

import app.data.UserSession;

public final class ControllareViewModel_Factory implements Factory<ControllareViewModel> {
  private final Provider<ContoManager> saldoManagerProvider;

  private final Provider<CartaManager> cartaManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  private final Provider<UtenteManager> utenteManagerProvider;

  public ControllareViewModel_Factory(
      Provider<ContoManager> saldoManagerProvider,
      Provider<CartaManager> cartaManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<UtenteManager> utenteManagerProvider) {
    this.saldoManagerProvider = saldoManagerProvider;
    this.cartaManagerProvider = cartaManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.utenteManagerProvider = utenteManagerProvider;
  }

  @Override
  public ControllareViewModel get() {
    // Nothing is cached here, so two get calls return two distinct view models. Whether the
    // managers are shared depends on the providers.
    return newInstance(saldoManagerProvider.get(), cartaManagerProvider.get(), dataManagerProvider.get(), utenteManagerProvider.get());
  }

  public static ControllareViewModel_Factory create(
      Provider<ContoManager> saldoManagerProvider,
      Provider<CartaManager> cartaManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<UtenteManager> utenteManagerProvider) {
    return new ControllareViewModel_Factory(saldoManagerProvider, cartaManagerProvider, dataManagerProvider, utenteManagerProvider);
  }

  /**
   * The argument order must match the ControllareViewModel constructor: ContoManager,
   * CartaManager, UserSession, then UtenteManager.
   */
  public static ControllareViewModel newInstance(ContoManager saldoManager,
      CartaManager cartaManager, UserSession dataManager, UtenteManager utenteManager) {
    return new ControllareViewModel(saldoManager, cartaManager, dataManager, utenteManager);
  }
}
