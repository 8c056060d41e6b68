/*
 * Fills the dependency fields of a TelsaLiaFragment from five Providers, following Dagger's
 * MembersInjector contract. injectMembers asks each provider for a value once per call. The
 * dispositive manager, RubricaManager and UserSession are written through
 * AddInRubricaFragment_MembersInjector, the DispositivaViewModel through
 * DispositivaFragment_MembersInjector, and the TelsaLiaViewModel through this class's own setter.
 * The fragment must therefore be assignable to the classes those ancestor setters take, and its
 * own field is set last.
 */
package it.bps.scrigno.features.telsalia;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.data.UserSession;
import it.bps.scrigno.features.common.AddInRubricaFragment_MembersInjector;
import it.bps.scrigno.features.common.DispositivaFragment_MembersInjector;
import it.bps.scrigno.features.common.DispositivaViewModel;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.rubrica.RubricaManager;

import javax.inject.Provider;

public final class TelsaLiaFragment_MembersInjector implements MembersInjector<TelsaLiaFragment> {
  /**
   * Providers are kept as given and only queried in injectMembers, so an unscoped binding yields a
   * new object each time a fragment is injected.
   */
  private final Provider<DispositiveManager> mDispositiveManagerProvider;

  private final Provider<RubricaManager> mRubricaManagerProvider;

  private final Provider<UserSession> mDataManagerProvider;

  private final Provider<DispositivaViewModel> dispositivaViewModelProvider;

  private final Provider<TelsaLiaViewModel> telsaLiaViewModelProvider;

  public TelsaLiaFragment_MembersInjector(
      Provider<DispositiveManager> mDispositiveManagerProvider,
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> mDataManagerProvider,
      Provider<DispositivaViewModel> dispositivaViewModelProvider,
      Provider<TelsaLiaViewModel> telsaLiaViewModelProvider) {
    this.mDispositiveManagerProvider = mDispositiveManagerProvider;
    this.mRubricaManagerProvider = mRubricaManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.dispositivaViewModelProvider = dispositivaViewModelProvider;
    this.telsaLiaViewModelProvider = telsaLiaViewModelProvider;
  }

  /**
   * Static factory with the same parameters in the same order as the constructor; it caches
   * nothing, so each call returns a new injector.
   */
  public static MembersInjector<TelsaLiaFragment> create(
      Provider<DispositiveManager> mDispositiveManagerProvider,
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> mDataManagerProvider,
      Provider<DispositivaViewModel> dispositivaViewModelProvider,
      Provider<TelsaLiaViewModel> telsaLiaViewModelProvider) {
    return new TelsaLiaFragment_MembersInjector(mDispositiveManagerProvider, mRubricaManagerProvider, mDataManagerProvider, dispositivaViewModelProvider, telsaLiaViewModelProvider);
  }

  @Override
  public void injectMembers(TelsaLiaFragment instance) {
    AddInRubricaFragment_MembersInjector.injectMDispositiveManager(instance, mDispositiveManagerProvider.get());
    AddInRubricaFragment_MembersInjector.injectMRubricaManager(instance, mRubricaManagerProvider.get());
    AddInRubricaFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    DispositivaFragment_MembersInjector.injectDispositivaViewModel(instance, dispositivaViewModelProvider.get());
    injectTelsaLiaViewModel(instance, telsaLiaViewModelProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes; the field is assigned
   * directly, so it must be visible from this package.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.telsalia.TelsaLiaFragment.telsaLiaViewModel")
  public static void injectTelsaLiaViewModel(TelsaLiaFragment instance,
      TelsaLiaViewModel telsaLiaViewModel) {
    instance.telsaLiaViewModel = telsaLiaViewModel;
  }
}
