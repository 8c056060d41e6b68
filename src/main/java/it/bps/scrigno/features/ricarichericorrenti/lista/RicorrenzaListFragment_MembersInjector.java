/*
 * Fills the ricorrenzaListViewModel field of a RicorrenzaListFragment. injectMembers fetches a
 * RicorrenzaListViewModel from the provider and assigns it through the static
 * injectRicorrenzaListViewModel, which can also be called directly with a ready instance.
 */
package it.bps.scrigno.features.ricarichericorrenti.lista;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mirarix.list.RicorrenzaListFragment;

public final class RicorrenzaListFragment_MembersInjector implements MembersInjector<RicorrenzaListFragment> {
  private final Provider<RicorrenzaListViewModel> ricorrenzaListViewModelProvider;

  public RicorrenzaListFragment_MembersInjector(
      Provider<RicorrenzaListViewModel> ricorrenzaListViewModelProvider) {
    this.ricorrenzaListViewModelProvider = ricorrenzaListViewModelProvider;
  }

  public static MembersInjector<RicorrenzaListFragment> create(
      Provider<RicorrenzaListViewModel> ricorrenzaListViewModelProvider) {
    return new RicorrenzaListFragment_MembersInjector(ricorrenzaListViewModelProvider);
  }

  @Override
  public void injectMembers(RicorrenzaListFragment instance) {
    // The provider is queried on each injection, so injecting the same fragment twice replaces its
    // view model with whatever the provider returns at that time.
    injectRicorrenzaListViewModel(instance, ricorrenzaListViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.ricarichericorrenti.lista.RicorrenzaListFragment.ricorrenzaListViewModel")
  public static void injectRicorrenzaListViewModel(RicorrenzaListFragment instance,
      RicorrenzaListViewModel ricorrenzaListViewModel) {
    instance.ricorrenzaListViewModel = ricorrenzaListViewModel;
  }
}
