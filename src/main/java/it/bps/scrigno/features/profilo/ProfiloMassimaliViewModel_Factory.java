/*
 * Holds one provider per constructor argument; each get() builds a fresh ProfiloMassimaliViewModel
 * through newInstance, which just calls the constructor.
 */
package it.bps.scrigno.features.profilo;

import dagger.internal.Factory;

import it.bps.scrigno.services.impostazioni.ImpostazioniManager;
import it.bps.scrigno.services.profilo.ProfiloManager;

import javax.inject.Provider;

import app.profile.callbacks.RapportiDataListener;

public final class ProfiloMassimaliViewModel_Factory implements Factory<ProfiloMassimaliViewModel> {
  /**
   * Supplies the RapportiDataListener that the constructor stores as mView.
   */
  private final Provider<RapportiDataListener> profiloContractProvider;

  private final Provider<ImpostazioniManager> impostazioniManagerProvider;

  private final Provider<ProfiloManager> profiloManagerProvider;

  public ProfiloMassimaliViewModel_Factory(
      Provider<RapportiDataListener> profiloContractProvider,
      Provider<ImpostazioniManager> impostazioniManagerProvider,
      Provider<ProfiloManager> profiloManagerProvider) {
    this.profiloContractProvider = profiloContractProvider;
    this.impostazioniManagerProvider = impostazioniManagerProvider;
    this.profiloManagerProvider = profiloManagerProvider;
  }

  @Override
  public ProfiloMassimaliViewModel get() {
    // Nothing is cached, so every call returns a new view model and calls get() on all three
    // providers.
    return newInstance(profiloContractProvider.get(), impostazioniManagerProvider.get(), profiloManagerProvider.get());
  }

  public static ProfiloMassimaliViewModel_Factory create(
      Provider<RapportiDataListener> profiloContractProvider,
      Provider<ImpostazioniManager> impostazioniManagerProvider,
      Provider<ProfiloManager> profiloManagerProvider) {
    return new ProfiloMassimaliViewModel_Factory(profiloContractProvider, impostazioniManagerProvider, profiloManagerProvider);
  }

  public static ProfiloMassimaliViewModel newInstance(RapportiDataListener mView,
      ImpostazioniManager mImpostazioniManager, ProfiloManager profiloManager) {
    return new ProfiloMassimaliViewModel(mView, mImpostazioniManager, profiloManager);
  }
}
