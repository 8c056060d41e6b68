/*
 * Sets the fragment's pagareViewModel field from a provider. injectMembers takes one value from
 * the provider on each call and hands it to the static setter, which can also be used on its own.
 */
package it.bps.scrigno.features.pagare;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PagareFragment_MembersInjector implements MembersInjector<PagareFragment> {
  private final Provider<PagareViewModel> pagareViewModelProvider;

  public PagareFragment_MembersInjector(Provider<PagareViewModel> pagareViewModelProvider) {
    this.pagareViewModelProvider = pagareViewModelProvider;
  }

  public static MembersInjector<PagareFragment> create(
      Provider<PagareViewModel> pagareViewModelProvider) {
    return new PagareFragment_MembersInjector(pagareViewModelProvider);
  }

  @Override
  public void injectMembers(PagareFragment instance) {
    injectPagareViewModel(instance, pagareViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.pagare.PagareFragment.pagareViewModel")
  public static void injectPagareViewModel(PagareFragment instance,
      PagareViewModel pagareViewModel) {
    // This is a direct field write, so the field must stay non-private and visible from this
    // package.
    instance.pagareViewModel = pagareViewModel;
  }
}
