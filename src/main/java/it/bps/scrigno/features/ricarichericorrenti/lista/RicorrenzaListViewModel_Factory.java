/*
 * Builds RicorrenzaListViewModel instances for Dagger from providers of the list view, the
 * container view, the list manager holder and the label resolver. Each get() queries all four
 * providers and calls the constructor with their values in that order, so every call returns a new
 * view model. The static create and newInstance build the factory, or a view model from ready
 * values, without a component.
 */
package it.bps.scrigno.features.ricarichericorrenti.lista;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;

import javax.inject.Provider;

import mirarix.container.RicaricheRicorrentiContainerView;
import mirarix.list.RicorrenzaListManagerHolder;
import mirarix.list.RicorrenzaListView;

public final class RicorrenzaListViewModel_Factory implements Factory<RicorrenzaListViewModel> {
  private final Provider<RicorrenzaListView> viewProvider;

  /**
   * The container view is handed to the view model, and from there to every item the view model
   * creates.
   */
  private final Provider<RicaricheRicorrentiContainerView> ricaricheRicorrentiContainerViewProvider;

  /**
   * The holder gives the view model access to the manager that loads the list.
   */
  private final Provider<RicorrenzaListManagerHolder> ricorrenzaListModelProvider;

  private final Provider<LabelResolver> resourceProvider;

  public RicorrenzaListViewModel_Factory(Provider<RicorrenzaListView> viewProvider,
      Provider<RicaricheRicorrentiContainerView> ricaricheRicorrentiContainerViewProvider,
      Provider<RicorrenzaListManagerHolder> ricorrenzaListModelProvider,
      Provider<LabelResolver> resourceProvider) {
    this.viewProvider = viewProvider;
    this.ricaricheRicorrentiContainerViewProvider = ricaricheRicorrentiContainerViewProvider;
    this.ricorrenzaListModelProvider = ricorrenzaListModelProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public RicorrenzaListViewModel get() {
    // Nothing is cached here; only the providers' scoping decides whether dependencies are shared.
    return newInstance(viewProvider.get(), ricaricheRicorrentiContainerViewProvider.get(), ricorrenzaListModelProvider.get(), resourceProvider.get());
  }

  public static RicorrenzaListViewModel_Factory create(Provider<RicorrenzaListView> viewProvider,
      Provider<RicaricheRicorrentiContainerView> ricaricheRicorrentiContainerViewProvider,
      Provider<RicorrenzaListManagerHolder> ricorrenzaListModelProvider,
      Provider<LabelResolver> resourceProvider) {
    return new RicorrenzaListViewModel_Factory(viewProvider, ricaricheRicorrentiContainerViewProvider, ricorrenzaListModelProvider, resourceProvider);
  }

  public static RicorrenzaListViewModel newInstance(RicorrenzaListView view,
      RicaricheRicorrentiContainerView containerView,
      RicorrenzaListManagerHolder ricorrenzaListModel, LabelResolver resourceProvider) {
    return new RicorrenzaListViewModel(view, containerView, ricorrenzaListModel, resourceProvider);
  }
}
