/*
 * Assigns OperazioniVelociActivity.mViewModel for Dagger. injectMembers takes one value from the
 * provider and hands it to the static injectMViewModel. OperazioniVelociActivity.onCreate also
 * calls injectMViewModel directly with a view model it builds itself. The direct assignment
 * requires the field not to be private.
 */
package it.bps.scrigno.features.zenlerel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OperazioniVelociActivity_MembersInjector implements MembersInjector<OperazioniVelociActivity> {
  private final Provider<OperazioniVelociViewModel> mViewModelProvider;

  public OperazioniVelociActivity_MembersInjector(
      Provider<OperazioniVelociViewModel> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<OperazioniVelociActivity> create(
      Provider<OperazioniVelociViewModel> mViewModelProvider) {
    return new OperazioniVelociActivity_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(OperazioniVelociActivity instance) {
    injectMViewModel(instance, mViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.zenlerel.OperazioniVelociActivity.mViewModel")
  public static void injectMViewModel(OperazioniVelociActivity instance,
      OperazioniVelociViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }
}
