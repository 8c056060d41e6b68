/*
 * Fills a DrateTiaFragment's injected fields by calling get() once on each of five providers.
 * Three manager fields go through the static helpers of AddInRubricaFragment_MembersInjector, and
 * the DispositivaViewModel through DispositivaFragment_MembersInjector. Only the DrateTiaViewModel
 * field is assigned by this class's own helper. The binding scope of each provider decides whether
 * the fragment shares an instance with other consumers or gets a new one.
 */
package it.bps.scrigno.features.dratetia;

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
 * Fills the injected fields of a DrateTiaFragment, including the ones declared by its
 * superclasses.
 */
public final class DrateTiaFragment_MembersInjector implements MembersInjector<DrateTiaFragment> {
  /**
   * Each provider is read once per injectMembers call, not once per injector, so reusing this
   * injector on a second fragment calls get() again.
   */
  private final Provider<DispositiveManager> mDispositiveManagerProvider;

  private final Provider<RubricaManager> mRubricaManagerProvider;

  private final Provider<UserSession> mDataManagerProvider;

  private final Provider<DispositivaViewModel> dispositivaViewModelProvider;

  private final Provider<DrateTiaViewModel> drateTiaViewModelProvider;

  public DrateTiaFragment_MembersInjector(Provider<DispositiveManager> mDispositiveManagerProvider,
      Provider<RubricaManager> mRubricaManagerProvider, Provider<UserSession> mDataManagerProvider,
      Provider<DispositivaViewModel> dispositivaViewModelProvider,
      Provider<DrateTiaViewModel> drateTiaViewModelProvider) {
    this.mDispositiveManagerProvider = mDispositiveManagerProvider;
    this.mRubricaManagerProvider = mRubricaManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.dispositivaViewModelProvider = dispositivaViewModelProvider;
    this.drateTiaViewModelProvider = drateTiaViewModelProvider;
  }

  /**
   * Static entry point that does the same as the constructor, with the providers in the same
   * order.
   */
  public static MembersInjector<DrateTiaFragment> create(
      Provider<DispositiveManager> mDispositiveManagerProvider,
      Provider<RubricaManager> mRubricaManagerProvider, Provider<UserSession> mDataManagerProvider,
      Provider<DispositivaViewModel> dispositivaViewModelProvider,
      Provider<DrateTiaViewModel> drateTiaViewModelProvider) {
    return new DrateTiaFragment_MembersInjector(mDispositiveManagerProvider,
        mRubricaManagerProvider, mDataManagerProvider, dispositivaViewModelProvider,
        drateTiaViewModelProvider);
  }

  @Override
  public void injectMembers(DrateTiaFragment instance) {
    // Manager fields are set first, then the DispositivaViewModel, then the screen's own view
    // model. All five assignments finish before injectMembers returns, so the fragment can use any
    // of them from then on.
    AddInRubricaFragment_MembersInjector.injectMDispositiveManager(instance, mDispositiveManagerProvider.get());
    AddInRubricaFragment_MembersInjector.injectMRubricaManager(instance, mRubricaManagerProvider.get());
    AddInRubricaFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    DispositivaFragment_MembersInjector.injectDispositivaViewModel(instance, dispositivaViewModelProvider.get());
    injectDrateTiaViewModel(instance, drateTiaViewModelProvider.get());
  }

  /**
   * The annotation ties this helper to the field by its fully qualified name, so renaming the
   * field also means changing this string.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.dratetia.DrateTiaFragment.drateTiaViewModel")
  public static void injectDrateTiaViewModel(DrateTiaFragment instance,
      DrateTiaViewModel drateTiaViewModel) {
    // The assignment is a direct field write, so drateTiaViewModel must stay visible to this
    // package and must not be private.
    instance.drateTiaViewModel = drateTiaViewModel;
  }
}
