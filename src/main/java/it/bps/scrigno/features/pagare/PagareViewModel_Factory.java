/*
 * Builds PagareViewModel instances from four providers, one for each constructor argument. On each
 * call, get pulls a value from every provider and creates a new view model through newInstance.
 * create and the constructor only store the providers.
 */
package it.bps.scrigno.features.pagare;

import dagger.internal.Factory;

import app.data.UserSession;

import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.pagare.PagareManager;
import it.bps.scrigno.services.utente.UtenteManager;

import javax.inject.Provider;

public final class PagareViewModel_Factory implements Factory<PagareViewModel> {
  private final Provider<PagareManager> pagareManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  private final Provider<UtenteManager> utenteManagerProvider;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  public PagareViewModel_Factory(Provider<PagareManager> pagareManagerProvider,
      Provider<UserSession> dataManagerProvider, Provider<UtenteManager> utenteManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider) {
    this.pagareManagerProvider = pagareManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.utenteManagerProvider = utenteManagerProvider;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
  }

  @Override
  public PagareViewModel get() {
    // Each call creates a separate view model. Its lista, itemScelto and expansion flag are
    // therefore not shared between instances, while the UserSession.instance fields it reads are
    // shared.
    return newInstance(pagareManagerProvider.get(), dataManagerProvider.get(), utenteManagerProvider.get(), dispositiveManagerProvider.get());
  }

  public static PagareViewModel_Factory create(Provider<PagareManager> pagareManagerProvider,
      Provider<UserSession> dataManagerProvider, Provider<UtenteManager> utenteManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider) {
    return new PagareViewModel_Factory(pagareManagerProvider, dataManagerProvider, utenteManagerProvider, dispositiveManagerProvider);
  }

  public static PagareViewModel newInstance(PagareManager pagareManager, UserSession dataManager,
      UtenteManager utenteManager, DispositiveManager dispositiveManager) {
    // This static entry point constructs the view model without providers, for example when the
    // four dependencies are already at hand.
    return new PagareViewModel(pagareManager, dataManager, utenteManager, dispositiveManager);
  }
}
