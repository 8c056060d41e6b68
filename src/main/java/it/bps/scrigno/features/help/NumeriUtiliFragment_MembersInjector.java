/*
 * Assigns NumeriUtiliFragment's public view-model field. injectMembers asks the provider for a
 * value on every call, while the static injectNumeriUtiliViewModel does the same assignment with a
 * caller-supplied instance, which is the route the fragment's onCreate takes.
 */
package it.bps.scrigno.features.help;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NumeriUtiliFragment_MembersInjector implements MembersInjector<NumeriUtiliFragment> {
  private final Provider<NumeriUtiliViewModel> numeriUtiliViewModelProvider;

  public NumeriUtiliFragment_MembersInjector(
      Provider<NumeriUtiliViewModel> numeriUtiliViewModelProvider) {
    this.numeriUtiliViewModelProvider = numeriUtiliViewModelProvider;
  }

  public static MembersInjector<NumeriUtiliFragment> create(
      Provider<NumeriUtiliViewModel> numeriUtiliViewModelProvider) {
    return new NumeriUtiliFragment_MembersInjector(numeriUtiliViewModelProvider);
  }

  @Override
  public void injectMembers(NumeriUtiliFragment instance) {
    injectNumeriUtiliViewModel(instance, numeriUtiliViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.help.NumeriUtiliFragment.numeriUtiliViewModel")
  public static void injectNumeriUtiliViewModel(NumeriUtiliFragment instance,
      NumeriUtiliViewModel numeriUtiliViewModel) {
    // Plain field write: a later call overwrites the previous view model.
    instance.numeriUtiliViewModel = numeriUtiliViewModel;
  }
}
