/*
 * Sets the profiloStrongAuthenticationViewModel field on a HardwareOtpDialog that is already
 * built, taking the value from a provider. injectMembers fetches one value per call and forwards
 * it to the static setter. Other code that already holds a view model can call that setter
 * directly and never touch the provider.
 */
package it.bps.scrigno.helpers.ui;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationViewModel;

import javax.inject.Provider;

import app.auth.dialog.HardwareOtpDialog;

public final class ActionSheetDialogHw_MembersInjector implements MembersInjector<HardwareOtpDialog> {
  private final Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider;

  public ActionSheetDialogHw_MembersInjector(
      Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider) {
    this.profiloStrongAuthenticationViewModelProvider = profiloStrongAuthenticationViewModelProvider;
  }

  public static MembersInjector<HardwareOtpDialog> create(
      Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider) {
    return new ActionSheetDialogHw_MembersInjector(profiloStrongAuthenticationViewModelProvider);
  }

  @Override
  public void injectMembers(HardwareOtpDialog instance) {
    // The provider is asked again on each call, so repeated injection stores whatever it returns
    // at that moment.
    injectProfiloStrongAuthenticationViewModel(instance, profiloStrongAuthenticationViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.helpers.ui.ActionSheetDialogHw.profiloStrongAuthenticationViewModel")
  public static void injectProfiloStrongAuthenticationViewModel(HardwareOtpDialog instance,
      ProfiloStrongAuthenticationViewModel profiloStrongAuthenticationViewModel) {
    // This is a plain field assignment, so a null argument is stored unchanged.
    instance.profiloStrongAuthenticationViewModel = profiloStrongAuthenticationViewModel;
  }
}
