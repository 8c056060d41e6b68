/*
 * Supplies a ProfiloMassimaliViewModel through the module's profiloServiziCondizioniViewModel
 * method, feeding it a RapportiDataListener, an ImpostazioniManager and a ProfiloManager taken
 * from three providers. get() reads each provider once per call and delegates to the static method
 * that shares the module method's name, which can also be called directly with ready instances.
 * The constructor and create() store the references without checks, so a null module shows up only
 * as a NullPointerException on the first get().
 */
package it.bps.scrigno.helpers.dependency;

import app.profile.callbacks.RapportiDataListener;
import app.di.ViewModelModule;

import dagger.internal.Factory;

import it.bps.scrigno.features.profilo.ProfiloMassimaliViewModel;
import it.bps.scrigno.services.impostazioni.ImpostazioniManager;
import it.bps.scrigno.services.profilo.ProfiloManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewModelModule_ProfiloServiziCondizioniViewModelFactory implements Factory<ProfiloMassimaliViewModel> {
  private final ViewModelModule module;

  /**
   * Holds the provider of the RapportiDataListener passed to the module as its first argument,
   * profiloContract.
   */
  private final Provider<RapportiDataListener> profiloContractProvider;

  private final Provider<ImpostazioniManager> impostazioniManagerProvider;

  private final Provider<ProfiloManager> profiloManagerProvider;

  public ViewModelModule_ProfiloServiziCondizioniViewModelFactory(ViewModelModule module,
      Provider<RapportiDataListener> profiloContractProvider,
      Provider<ImpostazioniManager> impostazioniManagerProvider,
      Provider<ProfiloManager> profiloManagerProvider) {
    this.module = module;
    this.profiloContractProvider = profiloContractProvider;
    this.impostazioniManagerProvider = impostazioniManagerProvider;
    this.profiloManagerProvider = profiloManagerProvider;
  }

  @Override
  public ProfiloMassimaliViewModel get() {
    return profiloServiziCondizioniViewModel(module, profiloContractProvider.get(), impostazioniManagerProvider.get(), profiloManagerProvider.get());
  }

  public static ViewModelModule_ProfiloServiziCondizioniViewModelFactory create(
      ViewModelModule module, Provider<RapportiDataListener> profiloContractProvider,
      Provider<ImpostazioniManager> impostazioniManagerProvider,
      Provider<ProfiloManager> profiloManagerProvider) {
    return new ViewModelModule_ProfiloServiziCondizioniViewModelFactory(module, profiloContractProvider, impostazioniManagerProvider, profiloManagerProvider);
  }

  public static ProfiloMassimaliViewModel profiloServiziCondizioniViewModel(ViewModelModule instance,
      RapportiDataListener profiloContract, ImpostazioniManager impostazioniManager,
      ProfiloManager profiloManager) {
    // Argument order here must match the module method; a null result is turned into a
    // NullPointerException.
    return Objects.requireNonNull(instance.profiloServiziCondizioniViewModel(profiloContract, impostazioniManager, profiloManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
