/*
 * Dagger factory for ImpostazioniViewModel, holding one provider for the view and one for
 * ImpostazioniManager. get asks both providers and calls newInstance, so each call returns a new
 * view model. create and newInstance are the static entry points a component uses.
 */
package it.bps.scrigno.features.impostazioni;

import dagger.internal.Factory;

import it.bps.scrigno.services.impostazioni.ImpostazioniManager;

import javax.inject.Provider;

import app.settings.actions.RapportiListView;

public final class ImpostazioniViewModel_Factory implements Factory<ImpostazioniViewModel> {
  private final Provider<RapportiListView> viewProvider;

  private final Provider<ImpostazioniManager> impostazioniManagerProvider;

  public ImpostazioniViewModel_Factory(Provider<RapportiListView> viewProvider,
      Provider<ImpostazioniManager> impostazioniManagerProvider) {
    this.viewProvider = viewProvider;
    this.impostazioniManagerProvider = impostazioniManagerProvider;
  }

  @Override
  public ImpostazioniViewModel get() {
    // Both providers are queried on every get, the view first.
    return newInstance(viewProvider.get(), impostazioniManagerProvider.get());
  }

  public static ImpostazioniViewModel_Factory create(Provider<RapportiListView> viewProvider,
      Provider<ImpostazioniManager> impostazioniManagerProvider) {
    return new ImpostazioniViewModel_Factory(viewProvider, impostazioniManagerProvider);
  }

  public static ImpostazioniViewModel newInstance(RapportiListView mainView,
      ImpostazioniManager impostazioniManager) {
    return new ImpostazioniViewModel(mainView, impostazioniManager);
  }
}
