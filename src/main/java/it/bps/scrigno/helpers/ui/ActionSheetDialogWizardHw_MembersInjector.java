/*
 * Assigns a ProfiloStrongAuthenticationViewModel to a SignatureActionSheetDialog after
 * construction. create and the constructor only capture the provider. The work happens in
 * injectMembers, which calls the provider and then the static method, and that static method may
 * also be invoked on its own with a value already at hand.
 */
package it.bps.scrigno.helpers.ui;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationViewModel;

import javax.inject.Provider;

import app.auth.dialog.SignatureActionSheetDialog;

public final class ActionSheetDialogWizardHw_MembersInjector implements MembersInjector<SignatureActionSheetDialog> {
  private final Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider;

  public ActionSheetDialogWizardHw_MembersInjector(
      Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider) {
    this.profiloStrongAuthenticationViewModelProvider = profiloStrongAuthenticationViewModelProvider;
  }

  public static MembersInjector<SignatureActionSheetDialog> create(
      Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider) {
    return new ActionSheetDialogWizardHw_MembersInjector(profiloStrongAuthenticationViewModelProvider);
  }

  @Override
  public void injectMembers(SignatureActionSheetDialog instance) {
    // Each call fetches from the provider again instead of reusing an earlier result.
    injectProfiloStrongAuthenticationViewModel(instance, profiloStrongAuthenticationViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.helpers.ui.ActionSheetDialogWizardHw.profiloStrongAuthenticationViewModel")
  public static void injectProfiloStrongAuthenticationViewModel(SignatureActionSheetDialog instance,
      ProfiloStrongAuthenticationViewModel profiloStrongAuthenticationViewModel) {
    // The field is overwritten unconditionally, including with null if that is what the provider
    // produced.
    instance.profiloStrongAuthenticationViewModel = profiloStrongAuthenticationViewModel;
  }
}
