/*
 * Copies provided dependencies into a RiepilogoSymerixFragment; the fragment's onCreate repeats
 * the same four calls by hand. Each injectMembers call takes a fresh value from every provider at
 * that moment, so whether instances are shared depends on how the providers are scoped.
 */
package it.bps.scrigno.features.symerix;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.features.common.AddInRubricaConfirmationFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaViewModel;
import it.bps.scrigno.services.rubrica.RubricaManager;

import javax.inject.Provider;

import app.data.UserSession;

/**
 * Dagger members injector for RiepilogoSymerixFragment. injectMembers fills the superclass
 * fields first (rubrica manager, data manager, summary view model) and then this fragment's own
 * view model.
 */
public final class RiepilogoSymerixFragment_MembersInjector implements MembersInjector<RiepilogoSymerixFragment> {
  /**
   * Providers are held instead of values, so nothing is fetched until injectMembers runs.
   */
  private final Provider<RubricaManager> mRubricaManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  private final Provider<RiepilogoDispositivaViewModel> riepilogoDispositivaViewModelProvider;

  private final Provider<RiepilogoSymerixViewModel> riepilogoSymerixViewModelProvider;

  public RiepilogoSymerixFragment_MembersInjector(Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<RiepilogoDispositivaViewModel> riepilogoDispositivaViewModelProvider,
      Provider<RiepilogoSymerixViewModel> riepilogoSymerixViewModelProvider) {
    this.mRubricaManagerProvider = mRubricaManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.riepilogoDispositivaViewModelProvider = riepilogoDispositivaViewModelProvider;
    this.riepilogoSymerixViewModelProvider = riepilogoSymerixViewModelProvider;
  }

  /**
   * Same result as calling the constructor with the four providers.
   */
  public static MembersInjector<RiepilogoSymerixFragment> create(
      Provider<RubricaManager> mRubricaManagerProvider, Provider<UserSession> dataManagerProvider,
      Provider<RiepilogoDispositivaViewModel> riepilogoDispositivaViewModelProvider,
      Provider<RiepilogoSymerixViewModel> riepilogoSymerixViewModelProvider) {
    return new RiepilogoSymerixFragment_MembersInjector(mRubricaManagerProvider, dataManagerProvider, riepilogoDispositivaViewModelProvider, riepilogoSymerixViewModelProvider);
  }

  @Override
  public void injectMembers(RiepilogoSymerixFragment instance) {
    // Superclass fields are set through the superclass injectors, so their field assignments are
    // reused here rather than repeated.
    AddInRubricaConfirmationFragment_MembersInjector.injectMRubricaManager(instance, mRubricaManagerProvider.get());
    RiepilogoDispositivaFragment_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    RiepilogoDispositivaFragment_MembersInjector.injectRiepilogoDispositivaViewModel(instance, riepilogoDispositivaViewModelProvider.get());
    injectRiepilogoSymerixViewModel(instance, riepilogoSymerixViewModelProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance, as the fragment's onCreate does; it
   * writes the public field directly.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.symerix.RiepilogoSymerixFragment.riepilogoSymerixViewModel")
  public static void injectRiepilogoSymerixViewModel(RiepilogoSymerixFragment instance,
      RiepilogoSymerixViewModel riepilogoSymerixViewModel) {
    instance.riepilogoSymerixViewModel = riepilogoSymerixViewModel;
  }
}
