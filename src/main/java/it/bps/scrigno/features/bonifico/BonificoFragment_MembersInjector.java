/*
 * Fills the dependency fields of BonificoFragment from seven providers. injectMembers first sets
 * the fields handled by the AddInRubricaFragment and DispositivaFragment injectors, then the three
 * fields declared in BonificoFragment. Each provider's get is called once per injection, in a
 * fixed order. Two separate UserSession providers feed two different fields, mDataManager and
 * dataManager. Whether those two fields share one object depends on how the providers are bound.
 */
package it.bps.scrigno.features.bonifico;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.features.common.AddInRubricaFragment_MembersInjector;
import it.bps.scrigno.features.common.DispositivaFragment_MembersInjector;
import it.bps.scrigno.features.common.DispositivaViewModel;
import it.bps.scrigno.services.bonifico.BonificoManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.rubrica.RubricaManager;
import it.bps.scrigno.services.utente.UtenteManager;

import javax.inject.Provider;

import app.data.UserSession;

public final class BonificoFragment_MembersInjector implements MembersInjector<BonificoFragment> {
  private final Provider<DispositiveManager> mDispositiveManagerProvider;

  private final Provider<RubricaManager> mRubricaManagerProvider;

  private final Provider<UserSession> mDataManagerProvider;

  private final Provider<DispositivaViewModel> dispositivaViewModelProvider;

  private final Provider<BonificoManager> bonificoManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  private final Provider<UtenteManager> utenteManagerProvider;

  /**
   * Parameter order must match create and the caller's positional arguments. The two UserSession
   * providers have the same type, so swapping them would still compile but would fill the wrong
   * field.
   */
  public BonificoFragment_MembersInjector(
      Provider<DispositiveManager> mDispositiveManagerProvider,
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> mDataManagerProvider,
      Provider<DispositivaViewModel> dispositivaViewModelProvider,
      Provider<BonificoManager> bonificoManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<UtenteManager> utenteManagerProvider) {
    this.mDispositiveManagerProvider = mDispositiveManagerProvider;
    this.mRubricaManagerProvider = mRubricaManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.dispositivaViewModelProvider = dispositivaViewModelProvider;
    this.bonificoManagerProvider = bonificoManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.utenteManagerProvider = utenteManagerProvider;
  }

  public static MembersInjector<BonificoFragment> create(
      Provider<DispositiveManager> mDispositiveManagerProvider,
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> mDataManagerProvider,
      Provider<DispositivaViewModel> dispositivaViewModelProvider,
      Provider<BonificoManager> bonificoManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<UtenteManager> utenteManagerProvider) {
    return new BonificoFragment_MembersInjector(
        mDispositiveManagerProvider,
        mRubricaManagerProvider,
        mDataManagerProvider,
        dispositivaViewModelProvider,
        bonificoManagerProvider,
        dataManagerProvider,
        utenteManagerProvider);
  }

  @Override
  public void injectMembers(BonificoFragment instance) {
    // Calls the other injectors' static helpers with this instance, so those fields are set
    // exactly as they would be for those fragments, before this class's own fields.
    AddInRubricaFragment_MembersInjector.injectMDispositiveManager(instance, mDispositiveManagerProvider.get());
    AddInRubricaFragment_MembersInjector.injectMRubricaManager(instance, mRubricaManagerProvider.get());
    AddInRubricaFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    DispositivaFragment_MembersInjector.injectDispositivaViewModel(instance, dispositivaViewModelProvider.get());
    injectBonificoManager(instance, bonificoManagerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectUtenteManager(instance, utenteManagerProvider.get());
  }

  /**
   * The annotation records the full name of the field this method writes. Because the field is
   * assigned directly, it must be accessible from this package.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.bonifico.BonificoFragment.bonificoManager")
  public static void injectBonificoManager(BonificoFragment instance,
      BonificoManager bonificoManager) {
    instance.bonificoManager = bonificoManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.bonifico.BonificoFragment.dataManager")
  public static void injectDataManager(BonificoFragment instance, UserSession dataManager) {
    instance.dataManager = dataManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.bonifico.BonificoFragment.utenteManager")
  public static void injectUtenteManager(BonificoFragment instance, UtenteManager utenteManager) {
    instance.utenteManager = utenteManager;
  }
}
