/*
 * Fills the public viewModel field of a GestionePatrimonialeTitoloDetailFragment. injectMembers
 * takes one value from the javax.inject Provider given at construction and writes it straight into
 * the field.
 */
package it.bps.scrigno.features.jalvelix.gestionepatrimoniale.titolodetail;

import dagger.MembersInjector;

public final class GestionePatrimonialeTitoloDetailFragment_MembersInjector implements MembersInjector<GestionePatrimonialeTitoloDetailFragment> {
  private final javax.inject.Provider<GestionePatrimonialeTitoloDetailViewModel> viewModelProvider;

  public GestionePatrimonialeTitoloDetailFragment_MembersInjector(javax.inject.Provider<GestionePatrimonialeTitoloDetailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static dagger.MembersInjector<GestionePatrimonialeTitoloDetailFragment> create(javax.inject.Provider<GestionePatrimonialeTitoloDetailViewModel> viewModelProvider) {
    return new GestionePatrimonialeTitoloDetailFragment_MembersInjector(viewModelProvider);}

  @Override
  public void injectMembers(GestionePatrimonialeTitoloDetailFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so a view model can also be set on an instance directly without any provider; the
   * field is written with no null check.
   */
  @dagger.internal.InjectedFieldSignature("it.bps.scrigno.features.jalvelix.gestionepatrimoniale.titolodetail.GestionePatrimonialeTitoloDetailFragment.viewModel")
  public static void injectViewModel(GestionePatrimonialeTitoloDetailFragment instance, GestionePatrimonialeTitoloDetailViewModel viewModel) {
    instance.viewModel = viewModel;}
}
