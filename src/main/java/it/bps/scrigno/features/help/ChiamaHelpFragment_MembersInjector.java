/*
 * Sets ChiamaHelpFragment.chiamaHelpViewModel from a Dagger provider. injectMembers asks the
 * provider for a view model on each call and passes it to the static injectChiamaHelpViewModel.
 * That method assigns the field directly, so the field must stay non-private.
 */
package it.bps.scrigno.features.help;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChiamaHelpFragment_MembersInjector implements MembersInjector<ChiamaHelpFragment> {
  private final Provider<ChiamaHelpViewModel> chiamaHelpViewModelProvider;

  public ChiamaHelpFragment_MembersInjector(
      Provider<ChiamaHelpViewModel> chiamaHelpViewModelProvider) {
    this.chiamaHelpViewModelProvider = chiamaHelpViewModelProvider;
  }

  public static MembersInjector<ChiamaHelpFragment> create(
      Provider<ChiamaHelpViewModel> chiamaHelpViewModelProvider) {
    return new ChiamaHelpFragment_MembersInjector(chiamaHelpViewModelProvider);
  }

  @Override
  public void injectMembers(ChiamaHelpFragment instance) {
    // Queries the provider anew for each injected fragment. Whether fragments share a view model
    // depends on the binding's scope.
    injectChiamaHelpViewModel(instance, chiamaHelpViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.help.ChiamaHelpFragment.chiamaHelpViewModel")
  public static void injectChiamaHelpViewModel(ChiamaHelpFragment instance,
      ChiamaHelpViewModel chiamaHelpViewModel) {
    instance.chiamaHelpViewModel = chiamaHelpViewModel;
  }
}
