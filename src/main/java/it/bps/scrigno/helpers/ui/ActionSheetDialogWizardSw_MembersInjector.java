/*
 * Supplies the profiloStrongAuthenticationViewModel field of an OtpWizardDialog built elsewhere.
 * The injector stores a single provider. On each injectMembers call it obtains a value and passes
 * it to the static setter, which performs the only write and can also be used without going
 * through the provider.
 */
package it.bps.scrigno.helpers.ui;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationViewModel;

import javax.inject.Provider;

import app.auth.dialog.OtpWizardDialog;

public final class ActionSheetDialogWizardSw_MembersInjector implements MembersInjector<OtpWizardDialog> {
  private final Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider;

  public ActionSheetDialogWizardSw_MembersInjector(
      Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider) {
    this.profiloStrongAuthenticationViewModelProvider = profiloStrongAuthenticationViewModelProvider;
  }

  public static MembersInjector<OtpWizardDialog> create(
      Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider) {
    return new ActionSheetDialogWizardSw_MembersInjector(profiloStrongAuthenticationViewModelProvider);
  }

  @Override
  public void injectMembers(OtpWizardDialog instance) {
    // The provider is consulted every time, and this class keeps no state besides the provider
    // reference.
    injectProfiloStrongAuthenticationViewModel(instance, profiloStrongAuthenticationViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.helpers.ui.ActionSheetDialogWizardSw.profiloStrongAuthenticationViewModel")
  public static void injectProfiloStrongAuthenticationViewModel(OtpWizardDialog instance,
      ProfiloStrongAuthenticationViewModel profiloStrongAuthenticationViewModel) {
    // The assignment replaces whatever the field held before and does not validate the argument.
    instance.profiloStrongAuthenticationViewModel = profiloStrongAuthenticationViewModel;
  }
}
