/*
 * Dagger members injector for RiepilogoTelsaLiaFragment. injectMembers fills four fields in a
 * fixed order: the contact manager, the session and the shared summary view model go through the
 * injectors of the parent classes, and the top-up view model goes through this class's own static
 * setter. Each call reads every provider again. The fragment's onCreate calls the same static
 * setters directly with values from its component.
 */
package it.bps.scrigno.features.telsalia;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.data.UserSession;

import it.bps.scrigno.features.common.AddInRubricaConfirmationFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaViewModel;
import it.bps.scrigno.services.rubrica.RubricaManager;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, one of them declared in this fragment and the rest
 * inherited.
 */
public final class RiepilogoTelsaLiaFragment_MembersInjector implements MembersInjector<RiepilogoTelsaLiaFragment> {
  private final Provider<RubricaManager> mRubricaManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  private final Provider<RiepilogoDispositivaViewModel> riepilogoDispositivaViewModelProvider;

  private final Provider<RiepilogoTelsaLiaViewModel> riepilogoRicaricTelefonicaViewModelProvider;

  public RiepilogoTelsaLiaFragment_MembersInjector(
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<RiepilogoDispositivaViewModel> riepilogoDispositivaViewModelProvider,
      Provider<RiepilogoTelsaLiaViewModel> riepilogoRicaricTelefonicaViewModelProvider) {
    this.mRubricaManagerProvider = mRubricaManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.riepilogoDispositivaViewModelProvider = riepilogoDispositivaViewModelProvider;
    this.riepilogoRicaricTelefonicaViewModelProvider = riepilogoRicaricTelefonicaViewModelProvider;
  }

  public static MembersInjector<RiepilogoTelsaLiaFragment> create(
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<RiepilogoDispositivaViewModel> riepilogoDispositivaViewModelProvider,
      Provider<RiepilogoTelsaLiaViewModel> riepilogoRicaricTelefonicaViewModelProvider) {
    return new RiepilogoTelsaLiaFragment_MembersInjector(mRubricaManagerProvider, dataManagerProvider, riepilogoDispositivaViewModelProvider, riepilogoRicaricTelefonicaViewModelProvider);
  }

  @Override
  public void injectMembers(RiepilogoTelsaLiaFragment instance) {
    // Inherited fields are set before this class's own field, matching the order the fragment's
    // onCreate uses.
    AddInRubricaConfirmationFragment_MembersInjector.injectMRubricaManager(instance, mRubricaManagerProvider.get());
    RiepilogoDispositivaFragment_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    RiepilogoDispositivaFragment_MembersInjector.injectRiepilogoDispositivaViewModel(instance, riepilogoDispositivaViewModelProvider.get());
    injectRiepilogoRicaricTelefonicaViewModel(instance, riepilogoRicaricTelefonicaViewModelProvider.get());
  }

  /**
   * Static so that the fragment and other code can set the field without an injector instance; the
   * annotation records the field it writes.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.telsalia.RiepilogoTelsaLiaFragment.riepilogoRicaricTelefonicaViewModel")
  public static void injectRiepilogoRicaricTelefonicaViewModel(
      RiepilogoTelsaLiaFragment instance,
      RiepilogoTelsaLiaViewModel riepilogoRicaricTelefonicaViewModel) {
    instance.riepilogoRicaricTelefonicaViewModel = riepilogoRicaricTelefonicaViewModel;
  }
}
