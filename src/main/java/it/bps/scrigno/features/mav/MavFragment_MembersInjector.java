/*
 * Dagger members injector for MavFragment that fills five fields from five providers. The
 * constructor and create only store the providers, and nothing is resolved until injectMembers
 * runs. Each run then calls get() once per provider. Four of the fields are set through the static
 * helpers of AddInRubricaFragment_MembersInjector and DispositivaFragment_MembersInjector, which
 * accept a MavFragment instance, so those assignments stay defined in one place. Only the
 * mavViewModel field is set by this class's own helper.
 */
package it.bps.scrigno.features.mav;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.features.common.AddInRubricaFragment_MembersInjector;
import it.bps.scrigno.features.common.DispositivaFragment_MembersInjector;
import it.bps.scrigno.features.common.DispositivaViewModel;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.rubrica.RubricaManager;

import javax.inject.Provider;

import app.data.UserSession;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MavFragment_MembersInjector implements MembersInjector<MavFragment> {
  private final Provider<DispositiveManager> mDispositiveManagerProvider;

  private final Provider<RubricaManager> mRubricaManagerProvider;

  // Supplies the UserSession; the name follows the mDataManager field it fills rather than the
  // type.
  private final Provider<UserSession> mDataManagerProvider;

  private final Provider<DispositivaViewModel> dispositivaViewModelProvider;

  private final Provider<MavViewModel> mavViewModelProvider;

  public MavFragment_MembersInjector(Provider<DispositiveManager> mDispositiveManagerProvider,
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> mDataManagerProvider,
      Provider<DispositivaViewModel> dispositivaViewModelProvider,
      Provider<MavViewModel> mavViewModelProvider) {
    this.mDispositiveManagerProvider = mDispositiveManagerProvider;
    this.mRubricaManagerProvider = mRubricaManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.dispositivaViewModelProvider = dispositivaViewModelProvider;
    this.mavViewModelProvider = mavViewModelProvider;
  }

  public static MembersInjector<MavFragment> create(
      Provider<DispositiveManager> mDispositiveManagerProvider,
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> mDataManagerProvider,
      Provider<DispositivaViewModel> dispositivaViewModelProvider,
      Provider<MavViewModel> mavViewModelProvider) {
    return new MavFragment_MembersInjector(mDispositiveManagerProvider, mRubricaManagerProvider, mDataManagerProvider, dispositivaViewModelProvider, mavViewModelProvider);
  }

  @Override
  public void injectMembers(MavFragment instance) {
    // Fields handled by the other injectors are filled first and the MavFragment field last, and
    // the providers' get() calls happen in this same sequence.
    AddInRubricaFragment_MembersInjector.injectMDispositiveManager(instance, mDispositiveManagerProvider.get());
    AddInRubricaFragment_MembersInjector.injectMRubricaManager(instance, mRubricaManagerProvider.get());
    AddInRubricaFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    DispositivaFragment_MembersInjector.injectDispositivaViewModel(instance, dispositivaViewModelProvider.get());
    injectMavViewModel(instance, mavViewModelProvider.get());
  }

  // Static so a caller can set the field without going through a provider; it assigns whatever is
  // passed, null included.
  @InjectedFieldSignature("it.bps.scrigno.features.mav.MavFragment.mavViewModel")
  public static void injectMavViewModel(MavFragment instance, MavViewModel mavViewModel) {
    instance.mavViewModel = mavViewModel;
  }
}
