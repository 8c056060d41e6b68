/*
 * Dagger members injector for JalveLixFragment that writes a JalveLixViewModel into the fragment's
 * public mViewModel field. The value comes from its provider in injectMembers, or from the caller
 * through the static injectMViewModel.
 */
package it.bps.scrigno.features.jalvelix;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class JalveLixFragment_MembersInjector implements MembersInjector<JalveLixFragment> {
  private final Provider<JalveLixViewModel> mViewModelProvider;

  public JalveLixFragment_MembersInjector(
      Provider<JalveLixViewModel> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<JalveLixFragment> create(
      Provider<JalveLixViewModel> mViewModelProvider) {
    return new JalveLixFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(JalveLixFragment instance) {
    // Asks the provider each time injectMembers runs.
    injectMViewModel(instance, mViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.jalvelix.JalveLixFragment.mViewModel")
  public static void injectMViewModel(JalveLixFragment instance,
      JalveLixViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }
}
