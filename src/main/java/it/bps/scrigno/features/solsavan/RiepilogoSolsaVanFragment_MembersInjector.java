/*
 * Fills the dependency fields of a RiepilogoSolsaVanFragment from five javax.inject Providers,
 * following Dagger's MembersInjector contract. injectMembers takes one value from each provider
 * and hands it to a static setter. The first three values go through the setters of
 * AddInRubricaConfirmationFragment_MembersInjector and
 * RiepilogoDispositivaFragment_MembersInjector, so the fragment must be assignable to those
 * classes; the last two go through this class's own setters. Every injectMembers call asks each
 * provider again, so whether fragments share an instance depends on the provider's binding.
 */
package it.bps.scrigno.features.solsavan;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.data.UserSession;
import it.bps.scrigno.features.common.AddInRubricaConfirmationFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaViewModel;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.solsavan.SolsaVanManager;
import it.bps.scrigno.services.rubrica.RubricaManager;

import javax.inject.Provider;

public final class RiepilogoSolsaVanFragment_MembersInjector implements MembersInjector<RiepilogoSolsaVanFragment> {
  /**
   * Providers are stored as given and only queried in injectMembers; a null provider is not caught
   * here and fails with a NullPointerException when a fragment is injected.
   */
  private final Provider<RubricaManager> mRubricaManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  private final Provider<RiepilogoDispositivaViewModel> riepilogoDispositivaViewModelProvider;

  private final Provider<SolsaVanManager> solsaVanManagerProvider;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  public RiepilogoSolsaVanFragment_MembersInjector(
      Provider<RubricaManager> mRubricaManagerProvider, Provider<UserSession> dataManagerProvider,
      Provider<RiepilogoDispositivaViewModel> riepilogoDispositivaViewModelProvider,
      Provider<SolsaVanManager> solsaVanManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider) {
    this.mRubricaManagerProvider = mRubricaManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.riepilogoDispositivaViewModelProvider = riepilogoDispositivaViewModelProvider;
    this.solsaVanManagerProvider = solsaVanManagerProvider;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor; it caches
   * nothing, so each call returns a new injector.
   */
  public static MembersInjector<RiepilogoSolsaVanFragment> create(
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<RiepilogoDispositivaViewModel> riepilogoDispositivaViewModelProvider,
      Provider<SolsaVanManager> solsaVanManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider) {
    return new RiepilogoSolsaVanFragment_MembersInjector(mRubricaManagerProvider, dataManagerProvider, riepilogoDispositivaViewModelProvider, solsaVanManagerProvider, dispositiveManagerProvider);
  }

  @Override
  public void injectMembers(RiepilogoSolsaVanFragment instance) {
    // Values for the fields reached through the ancestor injectors are set before the two fields
    // this class writes itself.
    AddInRubricaConfirmationFragment_MembersInjector.injectMRubricaManager(instance, mRubricaManagerProvider.get());
    RiepilogoDispositivaFragment_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    RiepilogoDispositivaFragment_MembersInjector.injectRiepilogoDispositivaViewModel(instance, riepilogoDispositivaViewModelProvider.get());
    injectSolsaVanManager(instance, solsaVanManagerProvider.get());
    injectDispositiveManager(instance, dispositiveManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes; the field is assigned
   * directly, so it must be visible from this package.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.solsavan.RiepilogoSolsaVanFragment.solsaVanManager")
  public static void injectSolsaVanManager(RiepilogoSolsaVanFragment instance,
      SolsaVanManager solsaVanManager) {
    instance.solsaVanManager = solsaVanManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.solsavan.RiepilogoSolsaVanFragment.dispositiveManager")
  public static void injectDispositiveManager(RiepilogoSolsaVanFragment instance,
      DispositiveManager dispositiveManager) {
    instance.dispositiveManager = dispositiveManager;
  }
}
