/*
 * Fills a RiepilogoBonificoFragment's injected fields from five providers. The rubrica manager and
 * the parent class's two fields are set through those classes' own injectors, then this class's
 * dataManager and riepilogoBonificoViewModel are set directly. Two separate UserSession providers
 * feed the parent's and this class's dataManager fields.
 */
package it.bps.scrigno.features.bonifico;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.data.UserSession;
import it.bps.scrigno.features.common.AddInRubricaConfirmationFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaViewModel;
import it.bps.scrigno.services.rubrica.RubricaManager;

import javax.inject.Provider;

public final class RiepilogoBonificoFragment_MembersInjector
    implements MembersInjector<RiepilogoBonificoFragment> {
  private final Provider<RubricaManager> mRubricaManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  private final Provider<RiepilogoDispositivaViewModel> riepilogoDispositivaViewModelProvider;

  /**
   * Distinct from dataManagerProvider: this one supplies the subclass's own dataManager, while the
   * first goes to the parent-level injector.
   */
  private final Provider<UserSession> dataManagerProvider2;

  private final Provider<RiepilogoBonificoViewModel> riepilogoBonificoViewModelProvider;

  public RiepilogoBonificoFragment_MembersInjector(
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<RiepilogoDispositivaViewModel> riepilogoDispositivaViewModelProvider,
      Provider<UserSession> dataManagerProvider2,
      Provider<RiepilogoBonificoViewModel> riepilogoBonificoViewModelProvider) {
    this.mRubricaManagerProvider = mRubricaManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.riepilogoDispositivaViewModelProvider = riepilogoDispositivaViewModelProvider;
    this.dataManagerProvider2 = dataManagerProvider2;
    this.riepilogoBonificoViewModelProvider = riepilogoBonificoViewModelProvider;
  }

  /**
   * Takes the same argument order as the constructor; the order matters because the two
   * UserSession providers share a type.
   */
  public static MembersInjector<RiepilogoBonificoFragment> create(
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<RiepilogoDispositivaViewModel> riepilogoDispositivaViewModelProvider,
      Provider<UserSession> dataManagerProvider2,
      Provider<RiepilogoBonificoViewModel> riepilogoBonificoViewModelProvider) {
    return new RiepilogoBonificoFragment_MembersInjector(
        mRubricaManagerProvider,
        dataManagerProvider,
        riepilogoDispositivaViewModelProvider,
        dataManagerProvider2,
        riepilogoBonificoViewModelProvider);
  }

  @Override
  public void injectMembers(RiepilogoBonificoFragment instance) {
    // Injection runs from the higher classes down to this one, and each provider's get() is called
    // once per injected instance.
    AddInRubricaConfirmationFragment_MembersInjector.injectMRubricaManager(
        instance, mRubricaManagerProvider.get());
    RiepilogoDispositivaFragment_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    RiepilogoDispositivaFragment_MembersInjector.injectRiepilogoDispositivaViewModel(
        instance, riepilogoDispositivaViewModelProvider.get());
    injectDataManager(instance, dataManagerProvider2.get());
    injectRiepilogoBonificoViewModel(instance, riepilogoBonificoViewModelProvider.get());
  }

  /**
   * Static and public so that other injectors can set this field directly, in the same way this
   * class calls its parents' injectors above.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.bonifico.RiepilogoBonificoFragment.dataManager")
  public static void injectDataManager(
      RiepilogoBonificoFragment instance, UserSession dataManager) {
    instance.dataManager = dataManager;
  }

  @InjectedFieldSignature(
      "it.bps.scrigno.features.bonifico.RiepilogoBonificoFragment.riepilogoBonificoViewModel")
  public static void injectRiepilogoBonificoViewModel(
      RiepilogoBonificoFragment instance, RiepilogoBonificoViewModel riepilogoBonificoViewModel) {
    instance.riepilogoBonificoViewModel = riepilogoBonificoViewModel;
  }
}
