/*
 * Sets ControllareFragment's controllareViewModel field from a provider held since construction.
 * injectMembers fetches one value per call and hands it to the static helper, which only performs
 * the assignment and can be used without a provider.
 */
package it.bps.scrigno.features.controllare;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ControllareFragment_MembersInjector implements MembersInjector<ControllareFragment> {
  private final Provider<ControllareViewModel> controllareViewModelProvider;

  public ControllareFragment_MembersInjector(
      Provider<ControllareViewModel> controllareViewModelProvider) {
    this.controllareViewModelProvider = controllareViewModelProvider;
  }

  public static MembersInjector<ControllareFragment> create(
      Provider<ControllareViewModel> controllareViewModelProvider) {
    return new ControllareFragment_MembersInjector(controllareViewModelProvider);
  }

  @Override
  public void injectMembers(ControllareFragment instance) {
    // Each call does a fresh provider.get(), so the provider's scoping decides whether fragments
    // share a view model.
    injectControllareViewModel(instance, controllareViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.controllare.ControllareFragment.controllareViewModel")
  public static void injectControllareViewModel(ControllareFragment instance,
      ControllareViewModel controllareViewModel) {
    instance.controllareViewModel = controllareViewModel;
  }
}
