/*
 * Sets the profiloStrongAuthenticationViewModel field on an OtpActionSheetDialog that already
 * exists. A provider is captured once. Every injectMembers call obtains a value from it and routes
 * it through the static setter. That setter is the single place where the field is written and can
 * be called independently with a known instance.
 */
package it.bps.scrigno.helpers.ui;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationViewModel;

import javax.inject.Provider;

import app.auth.dialog.OtpActionSheetDialog;

public final class ActionSheetDialog_MembersInjector implements MembersInjector<OtpActionSheetDialog> {
  private final Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider;

  public ActionSheetDialog_MembersInjector(
      Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider) {
    this.profiloStrongAuthenticationViewModelProvider = profiloStrongAuthenticationViewModelProvider;
  }

  public static MembersInjector<OtpActionSheetDialog> create(
      Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider) {
    return new ActionSheetDialog_MembersInjector(profiloStrongAuthenticationViewModelProvider);
  }

  @Override
  public void injectMembers(OtpActionSheetDialog instance) {
    // The provider is invoked again for each injection, so nothing is shared between calls.
    injectProfiloStrongAuthenticationViewModel(instance, profiloStrongAuthenticationViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.helpers.ui.ActionSheetDialog.profiloStrongAuthenticationViewModel")
  public static void injectProfiloStrongAuthenticationViewModel(OtpActionSheetDialog instance,
      ProfiloStrongAuthenticationViewModel profiloStrongAuthenticationViewModel) {
    // The assignment overwrites any previous value and stores null unchanged if it is passed.
    instance.profiloStrongAuthenticationViewModel = profiloStrongAuthenticationViewModel;
  }
}
