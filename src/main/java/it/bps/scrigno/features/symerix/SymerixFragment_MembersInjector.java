/*
 * Injects SymerixFragment by taking one value from each of five providers and writing it into the
 * fragment. Inherited fields are filled first through the static helpers of the two parent
 * injectors. The fragment's own symerixViewModel is written last. No state is shared between calls
 * beyond the providers themselves.
 */
package it.bps.scrigno.features.symerix;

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
 * Sets every injectable field of SymerixFragment. Fields declared higher in the class hierarchy
 * are written through the static helpers of AddInRubricaFragment_MembersInjector and
 * DispositivaFragment_MembersInjector, so this class only owns symerixViewModel.
 */
public final class SymerixFragment_MembersInjector implements MembersInjector<SymerixFragment> {
  /**
   * Providers are kept rather than their values, and get() is called again on every injectMembers,
   * so whatever bound each provider decides whether instances are shared.
   */
  private final Provider<DispositiveManager> mDispositiveManagerProvider;

  private final Provider<RubricaManager> mRubricaManagerProvider;

  private final Provider<UserSession> mDataManagerProvider;

  private final Provider<DispositivaViewModel> dispositivaViewModelProvider;

  private final Provider<SymerixViewModel> symerixViewModelProvider;

  public SymerixFragment_MembersInjector(Provider<DispositiveManager> mDispositiveManagerProvider,
      Provider<RubricaManager> mRubricaManagerProvider, Provider<UserSession> mDataManagerProvider,
      Provider<DispositivaViewModel> dispositivaViewModelProvider,
      Provider<SymerixViewModel> symerixViewModelProvider) {
    this.mDispositiveManagerProvider = mDispositiveManagerProvider;
    this.mRubricaManagerProvider = mRubricaManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.dispositivaViewModelProvider = dispositivaViewModelProvider;
    this.symerixViewModelProvider = symerixViewModelProvider;
  }

  /**
   * Static entry point that only wraps the five providers; nothing is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<SymerixFragment> create(
      Provider<DispositiveManager> mDispositiveManagerProvider,
      Provider<RubricaManager> mRubricaManagerProvider, Provider<UserSession> mDataManagerProvider,
      Provider<DispositivaViewModel> dispositivaViewModelProvider,
      Provider<SymerixViewModel> symerixViewModelProvider) {
    return new SymerixFragment_MembersInjector(mDispositiveManagerProvider, mRubricaManagerProvider, mDataManagerProvider, dispositivaViewModelProvider, symerixViewModelProvider);
  }

  /**
   * Writes the field directly, so symerixViewModel cannot be private in SymerixFragment; the
   * annotation names that exact field.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.symerix.SymerixFragment.symerixViewModel")
  public static void injectSymerixViewModel(SymerixFragment instance,
      SymerixViewModel symerixViewModel) {
    instance.symerixViewModel = symerixViewModel;
  }

  /**
   * The fragment should read none of these fields before this returns. A provider that throws
   * leaves every later field in this sequence unset.
   */
  @Override
  public void injectMembers(SymerixFragment instance) {
    AddInRubricaFragment_MembersInjector.injectMDispositiveManager(instance, mDispositiveManagerProvider.get());
    AddInRubricaFragment_MembersInjector.injectMRubricaManager(instance, mRubricaManagerProvider.get());
    AddInRubricaFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    DispositivaFragment_MembersInjector.injectDispositivaViewModel(instance, dispositivaViewModelProvider.get());
    injectSymerixViewModel(instance, symerixViewModelProvider.get());
  }
}
