/*
 * Fills the view model's dataManager field from a UserSession provider, and the constructor and
 * create only store that provider. The static injectDataManager is what the activity's onCreate
 * calls directly, right after it creates the view model through the module factory, so the view
 * model is complete before it is bound.
 */
package it.bps.scrigno.features.ricarichericorrenti.container;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import app.data.UserSession;

public final class RicaricheRicorrentiContainerViewModel_MembersInjector implements MembersInjector<RicaricheRicorrentiContainerViewModel> {
  private final Provider<UserSession> dataManagerProvider;

  public RicaricheRicorrentiContainerViewModel_MembersInjector(
      Provider<UserSession> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<RicaricheRicorrentiContainerViewModel> create(
      Provider<UserSession> dataManagerProvider) {
    return new RicaricheRicorrentiContainerViewModel_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(RicaricheRicorrentiContainerViewModel instance) {
    // Each injection asks the provider for a UserSession once.
    injectDataManager(instance, dataManagerProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.ricarichericorrenti.container.RicaricheRicorrentiContainerViewModel.dataManager")
  public static void injectDataManager(RicaricheRicorrentiContainerViewModel instance,
      UserSession dataManager) {
    instance.dataManager = dataManager;
  }
}
