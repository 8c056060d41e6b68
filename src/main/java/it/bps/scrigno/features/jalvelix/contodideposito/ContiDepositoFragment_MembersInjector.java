/*
 * Dagger members injector that sets ContiDepositoFragment.viewModel, either from a provider
 * through injectMembers or directly through the static injectViewModel, which is the path the
 * fragment's onCreate uses.
 */
package it.bps.scrigno.features.jalvelix.contodideposito;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ContiDepositoFragment_MembersInjector implements
    MembersInjector<ContiDepositoFragment> {
  private final Provider<ContoDiDepositoViewModel> viewModelProvider;

  public ContiDepositoFragment_MembersInjector(
      Provider<ContoDiDepositoViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ContiDepositoFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static MembersInjector<ContiDepositoFragment> create(
      Provider<ContoDiDepositoViewModel> viewModelProvider) {
    return new ContiDepositoFragment_MembersInjector(viewModelProvider);
  }

  @InjectedFieldSignature(
      "it.bps.scrigno.features.jalvelix.contodideposito.ContiDepositoFragment.viewModel")
  public static void injectViewModel(
      ContiDepositoFragment instance, ContoDiDepositoViewModel viewModel) {
    // Plain field assignment, which is why the fragment's field must stay public.
    instance.viewModel = viewModel;
  }
}
