/*
 * Assigns a HelpViewModel to HelpFragment's public field. injectMembers takes it from a Provider,
 * while the static injectHelpViewModel takes it directly and is what HelpFragment.onCreate calls.
 */
package it.bps.scrigno.features.help;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<HelpViewModel> helpViewModelProvider;

  public HelpFragment_MembersInjector(Provider<HelpViewModel> helpViewModelProvider) {
    this.helpViewModelProvider = helpViewModelProvider;
  }

  public static MembersInjector<HelpFragment> create(
      Provider<HelpViewModel> helpViewModelProvider) {
    return new HelpFragment_MembersInjector(helpViewModelProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // Calls get() on every injection, so each fragment receives whatever the provider returns at
    // that moment.
    injectHelpViewModel(instance, helpViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.help.HelpFragment.helpViewModel")
  public static void injectHelpViewModel(HelpFragment instance, HelpViewModel helpViewModel) {
    instance.helpViewModel = helpViewModel;
  }
}
