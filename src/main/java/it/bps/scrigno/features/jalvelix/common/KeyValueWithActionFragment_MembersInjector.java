/*
 * Writes a KeyValueListWithActionViewModel into the public viewModel field of
 * KeyValueWithActionFragment. injectMembers fetches one from the stored provider on each call. The
 * static injectViewModel takes the instance directly, which is how the fragment's onCreate
 * supplies a view model it built itself.
 */
package it.bps.scrigno.features.jalvelix.common;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class KeyValueWithActionFragment_MembersInjector implements MembersInjector<KeyValueWithActionFragment> {
  private final Provider<KeyValueListWithActionViewModel> viewModelProvider;

  public KeyValueWithActionFragment_MembersInjector(
      Provider<KeyValueListWithActionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<KeyValueWithActionFragment> create(
      Provider<KeyValueListWithActionViewModel> viewModelProvider) {
    return new KeyValueWithActionFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(KeyValueWithActionFragment instance) {
    // Calls get once per injection, so whether instances are shared depends on the provider.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.jalvelix.common.KeyValueWithActionFragment.viewModel")
  public static void injectViewModel(
      KeyValueWithActionFragment instance, KeyValueListWithActionViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
