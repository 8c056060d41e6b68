/*
 * Fills a DispositivaFragment's injected fields from four javax.inject providers. The three fields
 * declared on AddInRubricaFragment are set through that class's static injectors, and
 * dispositivaViewModel is set through this class's own static setter. The constructor and create
 * only store the providers; nothing is read from them until injectMembers runs for a given
 * fragment.
 */
package it.bps.scrigno.features.common;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.rubrica.RubricaManager;

import javax.inject.Provider;

import app.data.UserSession;

public final class DispositivaFragment_MembersInjector implements MembersInjector<DispositivaFragment> {
  private final Provider<DispositiveManager> mDispositiveManagerProvider;

  private final Provider<RubricaManager> mRubricaManagerProvider;

  private final Provider<UserSession> mDataManagerProvider;

  private final Provider<DispositivaViewModel> dispositivaViewModelProvider;

  public DispositivaFragment_MembersInjector(
      Provider<DispositiveManager> mDispositiveManagerProvider,
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> mDataManagerProvider,
      Provider<DispositivaViewModel> dispositivaViewModelProvider) {
    this.mDispositiveManagerProvider = mDispositiveManagerProvider;
    this.mRubricaManagerProvider = mRubricaManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.dispositivaViewModelProvider = dispositivaViewModelProvider;
  }

  public static MembersInjector<DispositivaFragment> create(
      Provider<DispositiveManager> mDispositiveManagerProvider,
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> mDataManagerProvider,
      Provider<DispositivaViewModel> dispositivaViewModelProvider) {
    return new DispositivaFragment_MembersInjector(mDispositiveManagerProvider, mRubricaManagerProvider, mDataManagerProvider, dispositivaViewModelProvider);}

  /**
   * This is static so a caller that already holds a view model can assign it without building an
   * injector. DispositivaFragment.onCreate does exactly this with the one from its own component.
   * The annotation names the target field.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.common.DispositivaFragment.dispositivaViewModel")
  public static void injectDispositivaViewModel(DispositivaFragment instance,
      DispositivaViewModel dispositivaViewModel) {
    instance.dispositivaViewModel = dispositivaViewModel;
  }

  @Override
  public void injectMembers(DispositivaFragment instance) {
    // The inherited manager fields are filled before the fragment's own view model, and each
    // provider is asked once per call. A second injectMembers on the same fragment overwrites all
    // four fields with whatever the providers return then.
    AddInRubricaFragment_MembersInjector.injectMDispositiveManager(instance, mDispositiveManagerProvider.get());
    AddInRubricaFragment_MembersInjector.injectMRubricaManager(instance, mRubricaManagerProvider.get());
    AddInRubricaFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    injectDispositivaViewModel(instance, dispositivaViewModelProvider.get());
  }
}
