/*
 * Builds RicorrenzaDetailViewModel instances for Dagger from four providers, one for each
 * constructor argument: the container view, the manager holder, the recurring top-up record and
 * the label resolver. Each get() asks every provider for a value and passes the values to the
 * constructor in that order, so each call makes a new view model while each argument follows its
 * own provider's scoping. The static create and newInstance let callers build the factory, or a
 * view model from ready values, without going through get().
 */
package it.bps.scrigno.features.ricarichericorrenti.dettaglio;

import dagger.internal.Factory;

import it.bps.scrigno.entities.ricarichericorrenti.RicaricaCartaRicorrente;
import it.bps.scrigno.helpers.features.LabelResolver;

import javax.inject.Provider;

import mirarix.container.RicaricheRicorrentiContainerView;
import mirarix.detail.RicorrenzaDetailManagerHolder;

public final class RicorrenzaDetailViewModel_Factory implements Factory<RicorrenzaDetailViewModel> {
  private final Provider<RicaricheRicorrentiContainerView> containerViewProvider;

  private final Provider<RicorrenzaDetailManagerHolder> modelProvider;

  /**
   * Supplies the record the view model starts with, before its own load replaces it.
   */
  private final Provider<RicaricaCartaRicorrente> ricaricaCartaRicorrenteProvider;

  private final Provider<LabelResolver> resourceProvider;

  public RicorrenzaDetailViewModel_Factory(
      Provider<RicaricheRicorrentiContainerView> containerViewProvider,
      Provider<RicorrenzaDetailManagerHolder> modelProvider,
      Provider<RicaricaCartaRicorrente> ricaricaCartaRicorrenteProvider,
      Provider<LabelResolver> resourceProvider) {
    this.containerViewProvider = containerViewProvider;
    this.modelProvider = modelProvider;
    this.ricaricaCartaRicorrenteProvider = ricaricaCartaRicorrenteProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public RicorrenzaDetailViewModel get() {
    // Providers are read in parameter order on each call; no value is cached here.
    return newInstance(containerViewProvider.get(), modelProvider.get(), ricaricaCartaRicorrenteProvider.get(), resourceProvider.get());
  }

  public static RicorrenzaDetailViewModel_Factory create(
      Provider<RicaricheRicorrentiContainerView> containerViewProvider,
      Provider<RicorrenzaDetailManagerHolder> modelProvider,
      Provider<RicaricaCartaRicorrente> ricaricaCartaRicorrenteProvider,
      Provider<LabelResolver> resourceProvider) {
    return new RicorrenzaDetailViewModel_Factory(containerViewProvider, modelProvider, ricaricaCartaRicorrenteProvider, resourceProvider);
  }

  public static RicorrenzaDetailViewModel newInstance(
      RicaricheRicorrentiContainerView containerView, RicorrenzaDetailManagerHolder model,
      RicaricaCartaRicorrente ricaricaCartaRicorrente, LabelResolver resourceProvider) {
    return new RicorrenzaDetailViewModel(containerView, model, ricaricaCartaRicorrente, resourceProvider);
  }
}
