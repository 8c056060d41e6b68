/*
 * Produces RicorrenzaListManagerHolder objects for Dagger by fetching a RicaricheRicorrentiManager
 * from its provider and wrapping it. The list view model later reaches the manager through the
 * holder's manager field.
 */
package it.bps.scrigno.features.ricarichericorrenti.lista;

import dagger.internal.Factory;

import it.bps.scrigno.services.ricarichecartecontoricorrenti.RicaricheRicorrentiManager;

import javax.inject.Provider;

import mirarix.list.RicorrenzaListManagerHolder;

public final class RicorrenzaListModel_Factory implements Factory<RicorrenzaListManagerHolder> {
  private final Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider;

  public RicorrenzaListModel_Factory(
      Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider) {
    this.ricaricheRicorrentiManagerProvider = ricaricheRicorrentiManagerProvider;
  }

  @Override
  public RicorrenzaListManagerHolder get() {
    // Every get() builds a new holder, even if the provider returns the same manager each time.
    return newInstance(ricaricheRicorrentiManagerProvider.get());
  }

  public static RicorrenzaListModel_Factory create(
      Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider) {
    return new RicorrenzaListModel_Factory(ricaricheRicorrentiManagerProvider);
  }

  public static RicorrenzaListManagerHolder newInstance(
      RicaricheRicorrentiManager ricaricheRicorrentiManager) {
    return new RicorrenzaListManagerHolder(ricaricheRicorrentiManager);
  }
}
