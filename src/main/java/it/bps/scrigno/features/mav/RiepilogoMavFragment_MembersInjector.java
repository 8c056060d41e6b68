/*
 * Sets the four injected fields of RiepilogoMavFragment from providers. The three fields declared
 * in base classes are set through those classes' static injectors, and the MAV view model field is
 * assigned directly. The fragment's own onCreate calls these static methods itself, with values
 * from a component it builds, instead of going through injectMembers.
 */
package it.bps.scrigno.features.mav;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.features.common.AddInRubricaConfirmationFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaViewModel;
import it.bps.scrigno.services.rubrica.RubricaManager;

import javax.inject.Provider;

import app.data.UserSession;

public final class RiepilogoMavFragment_MembersInjector implements MembersInjector<RiepilogoMavFragment> {
  /**
   * Provider fields appear in the same order as the constructor and create parameters, and each
   * one feeds one injected field.
   */
  private final Provider<RubricaManager> mRubricaManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  private final Provider<RiepilogoDispositivaViewModel> riepilogoDispositivaViewModelProvider;

  private final Provider<RiepilogoMavViewModel> riepilogoMavViewModelProvider;

  public RiepilogoMavFragment_MembersInjector(
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<RiepilogoDispositivaViewModel> riepilogoDispositivaViewModelProvider,
      Provider<RiepilogoMavViewModel> riepilogoMavViewModelProvider) {
    this.mRubricaManagerProvider = mRubricaManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.riepilogoDispositivaViewModelProvider = riepilogoDispositivaViewModelProvider;
    this.riepilogoMavViewModelProvider = riepilogoMavViewModelProvider;
  }

  public static MembersInjector<RiepilogoMavFragment> create(
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<RiepilogoDispositivaViewModel> riepilogoDispositivaViewModelProvider,
      Provider<RiepilogoMavViewModel> riepilogoMavViewModelProvider) {
    return new RiepilogoMavFragment_MembersInjector(mRubricaManagerProvider, dataManagerProvider, riepilogoDispositivaViewModelProvider, riepilogoMavViewModelProvider);
  }

  @Override
  public void injectMembers(RiepilogoMavFragment instance) {
    // Base-class fields are set before the MAV view model, the same order used in
    // RiepilogoMavFragment.onCreate. Each call asks its provider for a value.
    AddInRubricaConfirmationFragment_MembersInjector.injectMRubricaManager(instance, mRubricaManagerProvider.get());
    RiepilogoDispositivaFragment_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    RiepilogoDispositivaFragment_MembersInjector.injectRiepilogoDispositivaViewModel(instance, riepilogoDispositivaViewModelProvider.get());
    injectRiepilogoMavViewModel(instance, riepilogoMavViewModelProvider.get());
  }

  /**
   * The annotation names the field being set. Because the method is static, the fragment can call
   * it without an injector instance.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.mav.RiepilogoMavFragment.riepilogoMavViewModel")
  public static void injectRiepilogoMavViewModel(RiepilogoMavFragment instance,
      RiepilogoMavViewModel riepilogoMavViewModel) {
    // Plain assignment, which works because riepilogoMavViewModel is public.
    instance.riepilogoMavViewModel = riepilogoMavViewModel;
  }
}
