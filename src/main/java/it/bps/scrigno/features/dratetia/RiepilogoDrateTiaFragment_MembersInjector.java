/*
 * Fills the injected fields of a RiepilogoDrateTiaFragment from four providers. injectMembers
 * first calls the base-class injector helpers for the contacts manager, data manager and summary
 * view model, then sets this class's own view model field. The fragment's onCreate does not use an
 * instance of this class: it calls the static injectRiepilogoDrateTiaViewModel directly with a
 * view model it builds itself.
 */
package it.bps.scrigno.features.dratetia;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.data.UserSession;
import it.bps.scrigno.features.common.AddInRubricaConfirmationFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaViewModel;
import it.bps.scrigno.services.rubrica.RubricaManager;

import javax.inject.Provider;

public final class RiepilogoDrateTiaFragment_MembersInjector
    implements MembersInjector<RiepilogoDrateTiaFragment> {
  /**
   * Each provider is queried once per injectMembers call. Whether the instances are new or shared
   * depends on the provider, not on this class.
   */
  private final Provider<RubricaManager> mRubricaManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  private final Provider<RiepilogoDispositivaViewModel> riepilogoDispositivaViewModelProvider;

  private final Provider<RiepilogoDrateTiaViewModel> riepilogoDrateTiaViewModelProvider;

  public RiepilogoDrateTiaFragment_MembersInjector(
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<RiepilogoDispositivaViewModel> riepilogoDispositivaViewModelProvider,
      Provider<RiepilogoDrateTiaViewModel> riepilogoDrateTiaViewModelProvider) {
    this.mRubricaManagerProvider = mRubricaManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.riepilogoDispositivaViewModelProvider = riepilogoDispositivaViewModelProvider;
    this.riepilogoDrateTiaViewModelProvider = riepilogoDrateTiaViewModelProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same four providers in the same order.
   */
  public static MembersInjector<RiepilogoDrateTiaFragment> create(
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<RiepilogoDispositivaViewModel> riepilogoDispositivaViewModelProvider,
      Provider<RiepilogoDrateTiaViewModel> riepilogoDrateTiaViewModelProvider) {
    return new RiepilogoDrateTiaFragment_MembersInjector(
        mRubricaManagerProvider, dataManagerProvider,
            riepilogoDispositivaViewModelProvider, riepilogoDrateTiaViewModelProvider);
  }

  @Override
  public void injectMembers(RiepilogoDrateTiaFragment instance) {
    // Fields declared higher in the hierarchy are filled first, then this class's own field.
    AddInRubricaConfirmationFragment_MembersInjector.injectMRubricaManager(
        instance, mRubricaManagerProvider.get());
    RiepilogoDispositivaFragment_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    RiepilogoDispositivaFragment_MembersInjector.injectRiepilogoDispositivaViewModel(
        instance, riepilogoDispositivaViewModelProvider.get());
    injectRiepilogoDrateTiaViewModel(instance, riepilogoDrateTiaViewModelProvider.get());
  }

  /**
   * The annotation names the field by its full path. Renaming or moving
   * riepilogoDrateTiaViewModel means updating this string too.
   */
  @InjectedFieldSignature(
      "it.bps.scrigno.features.dratetia.RiepilogoDrateTiaFragment.riepilogoDrateTiaViewModel")
  public static void injectRiepilogoDrateTiaViewModel(
      RiepilogoDrateTiaFragment instance,
      RiepilogoDrateTiaViewModel riepilogoDrateTiaViewModel) {
    // A plain field write, which needs the fragment's field to stay non-private.
    instance.riepilogoDrateTiaViewModel = riepilogoDrateTiaViewModel;
  }
}
