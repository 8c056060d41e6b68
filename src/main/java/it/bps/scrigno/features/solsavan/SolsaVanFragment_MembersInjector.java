/*
 * Copies values from five stored providers into a SolsaVanFragment when injectMembers is called.
 * Only the viewModel field is written by this class itself. The manager and session values go
 * through the static setters of AddInRubricaFragment_MembersInjector, and the DispositivaViewModel
 * goes through DispositivaFragment_MembersInjector, so those helpers must accept a
 * SolsaVanFragment. Construction only stores the providers, and no value is fetched until
 * injection.
 */
package it.bps.scrigno.features.solsavan;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.features.common.AddInRubricaFragment_MembersInjector;
import it.bps.scrigno.features.common.DispositivaFragment_MembersInjector;
import it.bps.scrigno.features.common.DispositivaViewModel;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.rubrica.RubricaManager;

import javax.inject.Provider;

import app.data.UserSession;

/**
 * Fills the injectable fields of a SolsaVanFragment from five providers. Every injectMembers
 * call invokes each provider's get() again, so whether instances are shared depends on how those
 * providers are scoped.
 */
public final class SolsaVanFragment_MembersInjector implements MembersInjector<SolsaVanFragment> {
  /**
   * The fields are grouped by which injector sets them: the first three by the
   * AddInRubricaFragment helpers, dispositivaViewModelProvider by the DispositivaFragment helper,
   * and viewModelProvider by this class.
   */
  private final Provider<DispositiveManager> mDispositiveManagerProvider;

  private final Provider<RubricaManager> mRubricaManagerProvider;

  private final Provider<UserSession> mDataManagerProvider;

  private final Provider<DispositivaViewModel> dispositivaViewModelProvider;

  private final Provider<SolsaVanViewModel> viewModelProvider;

  public SolsaVanFragment_MembersInjector(
      Provider<DispositiveManager> mDispositiveManagerProvider,
      Provider<RubricaManager> mRubricaManagerProvider, Provider<UserSession> mDataManagerProvider,
      Provider<DispositivaViewModel> dispositivaViewModelProvider,
      Provider<SolsaVanViewModel> viewModelProvider) {
    this.mDispositiveManagerProvider = mDispositiveManagerProvider;
    this.mRubricaManagerProvider = mRubricaManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.dispositivaViewModelProvider = dispositivaViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Does the same as the constructor; each provider has a distinct type argument, so swapping two
   * arguments fails to compile.
   */
  public static MembersInjector<SolsaVanFragment> create(
      Provider<DispositiveManager> mDispositiveManagerProvider,
      Provider<RubricaManager> mRubricaManagerProvider, Provider<UserSession> mDataManagerProvider,
      Provider<DispositivaViewModel> dispositivaViewModelProvider,
      Provider<SolsaVanViewModel> viewModelProvider) {
    return new SolsaVanFragment_MembersInjector(mDispositiveManagerProvider, mRubricaManagerProvider, mDataManagerProvider, dispositivaViewModelProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SolsaVanFragment instance) {
    // Fields are set in a fixed order, with each get() called just before its setter, so a
    // provider that throws leaves all later fields unassigned.
    AddInRubricaFragment_MembersInjector.injectMDispositiveManager(instance, mDispositiveManagerProvider.get());
    AddInRubricaFragment_MembersInjector.injectMRubricaManager(instance, mRubricaManagerProvider.get());
    AddInRubricaFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    DispositivaFragment_MembersInjector.injectDispositivaViewModel(instance, dispositivaViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.solsavan.SolsaVanFragment.viewModel")
  public static void injectViewModel(SolsaVanFragment instance, SolsaVanViewModel viewModel) {
    // This is a plain assignment with no null check, so the field must not be private, and a null
    // from the provider is stored as given.
    instance.viewModel = viewModel;
  }
}
