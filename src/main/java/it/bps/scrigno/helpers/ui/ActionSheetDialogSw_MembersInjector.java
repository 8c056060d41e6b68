/*
 * Injects a ProfiloStrongAuthenticationViewModel into the matching field of an OtpDialog that
 * already exists. The provider is stored once at construction and read on every injectMembers
 * call. The static injector does the actual assignment and can also be called with a ready value,
 * bypassing the provider.
 */
package it.bps.scrigno.helpers.ui;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationViewModel;

import javax.inject.Provider;

import app.auth.dialog.OtpDialog;

public final class ActionSheetDialogSw_MembersInjector implements MembersInjector<OtpDialog> {
  private final Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider;

  public ActionSheetDialogSw_MembersInjector(
      Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider) {
    this.profiloStrongAuthenticationViewModelProvider = profiloStrongAuthenticationViewModelProvider;
  }

  public static MembersInjector<OtpDialog> create(
      Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider) {
    return new ActionSheetDialogSw_MembersInjector(profiloStrongAuthenticationViewModelProvider);
  }

  @Override
  public void injectMembers(OtpDialog instance) {
    // One provider lookup per injection. Injecting twice performs two lookups and keeps the latter
    // value.
    injectProfiloStrongAuthenticationViewModel(instance, profiloStrongAuthenticationViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.helpers.ui.ActionSheetDialogSw.profiloStrongAuthenticationViewModel")
  public static void injectProfiloStrongAuthenticationViewModel(OtpDialog instance,
      ProfiloStrongAuthenticationViewModel profiloStrongAuthenticationViewModel) {
    // This is a direct assignment, so any earlier value in the field is overwritten.
    instance.profiloStrongAuthenticationViewModel = profiloStrongAuthenticationViewModel;
  }
}
