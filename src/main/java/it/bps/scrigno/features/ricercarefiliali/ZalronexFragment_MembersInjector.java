/*
 * Writes a ZalronexViewModel taken from a provider into a ZalronexFragment's zalronexViewModel
 * field. create and the constructor only store the provider, and the view model is requested
 * later, at injection time.
 */
package it.bps.scrigno.features.ricercarefiliali;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets zalronexViewModel on a ZalronexFragment from the given provider.
 */
public final class ZalronexFragment_MembersInjector implements MembersInjector<ZalronexFragment> {
  private final Provider<ZalronexViewModel> zalronexViewModelProvider;

  public ZalronexFragment_MembersInjector(Provider<ZalronexViewModel> zalronexViewModelProvider) {
    this.zalronexViewModelProvider = zalronexViewModelProvider;
  }

  public static MembersInjector<ZalronexFragment> create(
      Provider<ZalronexViewModel> zalronexViewModelProvider) {
    return new ZalronexFragment_MembersInjector(zalronexViewModelProvider);
  }

  @Override
  public void injectMembers(ZalronexFragment instance) {
    // get() is called again on each injection, so whether fragments share one view model depends
    // entirely on the provider.
    injectZalronexViewModel(instance, zalronexViewModelProvider.get());
  }

  /**
   * Static, so the field can be set with a given view model and no injector instance; the
   * annotation names the field being written.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.ricercarefiliali.ZalronexFragment.zalronexViewModel")
  public static void injectZalronexViewModel(ZalronexFragment instance,
      ZalronexViewModel zalronexViewModel) {
    instance.zalronexViewModel = zalronexViewModel;
  }
}
