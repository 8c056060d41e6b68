/*
 * Puts a RicorrenzaDeleteRiepilogoViewModel into the viewModel field of a
 * RicorrenzaDeleteRiepilogoFragment for Dagger. injectMembers asks the provider for an instance on
 * every call and hands it to the static injectViewModel. That method does a plain field assignment
 * and can also be called directly with a ready view model.
 */
package it.bps.scrigno.features.ricarichericorrenti.riepilogo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mirarix.summary.RicorrenzaDeleteRiepilogoFragment;

public final class RicorrenzaDeleteRiepilogoFragment_MembersInjector implements MembersInjector<RicorrenzaDeleteRiepilogoFragment> {
  private final Provider<RicorrenzaDeleteRiepilogoViewModel> viewModelProvider;

  public RicorrenzaDeleteRiepilogoFragment_MembersInjector(
      Provider<RicorrenzaDeleteRiepilogoViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RicorrenzaDeleteRiepilogoFragment> create(
      Provider<RicorrenzaDeleteRiepilogoViewModel> viewModelProvider) {
    return new RicorrenzaDeleteRiepilogoFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RicorrenzaDeleteRiepilogoFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.ricarichericorrenti.riepilogo.RicorrenzaDeleteRiepilogoFragment.viewModel")
  public static void injectViewModel(RicorrenzaDeleteRiepilogoFragment instance,
      RicorrenzaDeleteRiepilogoViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
