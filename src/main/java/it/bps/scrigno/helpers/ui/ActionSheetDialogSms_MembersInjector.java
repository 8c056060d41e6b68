/*
 * Fills the profiloStrongAuthenticationViewModel field of an existing SmsOtpActionSheetDialog. The
 * value comes from the provider given at creation. injectMembers pulls one value and delegates to
 * the static method, and callers holding their own instance can use that method to perform the
 * same assignment without a provider.
 */
package it.bps.scrigno.helpers.ui;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationViewModel;

import javax.inject.Provider;

import app.auth.dialog.SmsOtpActionSheetDialog;

public final class ActionSheetDialogSms_MembersInjector implements MembersInjector<SmsOtpActionSheetDialog> {
  private final Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider;

  public ActionSheetDialogSms_MembersInjector(
      Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider) {
    this.profiloStrongAuthenticationViewModelProvider = profiloStrongAuthenticationViewModelProvider;
  }

  public static MembersInjector<SmsOtpActionSheetDialog> create(
      Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider) {
    return new ActionSheetDialogSms_MembersInjector(profiloStrongAuthenticationViewModelProvider);
  }

  @Override
  public void injectMembers(SmsOtpActionSheetDialog instance) {
    // No value is kept between calls; every injection makes a fresh provider request.
    injectProfiloStrongAuthenticationViewModel(instance, profiloStrongAuthenticationViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.helpers.ui.ActionSheetDialogSms.profiloStrongAuthenticationViewModel")
  public static void injectProfiloStrongAuthenticationViewModel(SmsOtpActionSheetDialog instance,
      ProfiloStrongAuthenticationViewModel profiloStrongAuthenticationViewModel) {
    // The value is written straight into the dialog's field, and nothing here checks for null.
    instance.profiloStrongAuthenticationViewModel = profiloStrongAuthenticationViewModel;
  }
}
