/*
 * Creates SymerixViewModel in one of two ways. get() resolves all three providers on each call,
 * while newInstance takes values that are already resolved.
 */
package it.bps.scrigno.features.symerix;

import dagger.internal.Factory;

import it.bps.scrigno.services.symerix.SymerixManager;
import it.bps.scrigno.services.utente.UtenteManager;

import javax.inject.Provider;

import app.data.UserSession;

/**
 * Dagger factory. Every get() builds a new SymerixViewModel with fresh provider values, so any
 * sharing comes from the component binding.
 */
public final class SymerixViewModel_Factory implements Factory<SymerixViewModel> {
  /**
   * Providers are kept unresolved, so each get() asks them again.
   */
  private final Provider<SymerixManager> symerixManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  private final Provider<UtenteManager> utenteManagerProvider;

  public SymerixViewModel_Factory(Provider<SymerixManager> symerixManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<UtenteManager> utenteManagerProvider) {
    this.symerixManagerProvider = symerixManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.utenteManagerProvider = utenteManagerProvider;
  }

  @Override
  public SymerixViewModel get() {
    return newInstance(symerixManagerProvider.get(), dataManagerProvider.get(), utenteManagerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() runs.
   */
  public static SymerixViewModel_Factory create(
      Provider<SymerixManager> symerixManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<UtenteManager> utenteManagerProvider) {
    return new SymerixViewModel_Factory(symerixManagerProvider, dataManagerProvider, utenteManagerProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build the view model without a
   * factory. It just calls the constructor, so importo starts at "100".
   */
  public static SymerixViewModel newInstance(SymerixManager symerixManager,
      UserSession dataManager, UtenteManager utenteManager) {
    return new SymerixViewModel(symerixManager, dataManager, utenteManager);
  }
}
