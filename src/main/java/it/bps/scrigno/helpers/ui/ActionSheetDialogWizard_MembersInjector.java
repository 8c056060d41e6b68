/*
 * Completes a WizardDialog after construction by setting its profiloStrongAuthenticationViewModel
 * field. The constructor and create only keep the provider. injectMembers resolves it and hands
 * the result to the static method, which callers may also use when they already have a view model.
 */
package it.bps.scrigno.helpers.ui;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationViewModel;

import javax.inject.Provider;

import app.auth.dialog.WizardDialog;

public final class ActionSheetDialogWizard_MembersInjector implements MembersInjector<WizardDialog> {
  private final Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider;

  public ActionSheetDialogWizard_MembersInjector(
      Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider) {
    this.profiloStrongAuthenticationViewModelProvider = profiloStrongAuthenticationViewModelProvider;
  }

  public static MembersInjector<WizardDialog> create(
      Provider<ProfiloStrongAuthenticationViewModel> profiloStrongAuthenticationViewModelProvider) {
    return new ActionSheetDialogWizard_MembersInjector(profiloStrongAuthenticationViewModelProvider);
  }

  @Override
  public void injectMembers(WizardDialog instance) {
    // The provider is read anew on each injection, with no caching in this class.
    injectProfiloStrongAuthenticationViewModel(instance, profiloStrongAuthenticationViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.helpers.ui.ActionSheetDialogWizard.profiloStrongAuthenticationViewModel")
  public static void injectProfiloStrongAuthenticationViewModel(WizardDialog instance,
      ProfiloStrongAuthenticationViewModel profiloStrongAuthenticationViewModel) {
    // This is a direct write to the dialog's field, with no null check and no guard against
    // reassignment.
    instance.profiloStrongAuthenticationViewModel = profiloStrongAuthenticationViewModel;
  }
}
