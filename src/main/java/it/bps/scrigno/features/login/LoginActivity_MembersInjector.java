/*
 * Fills the two injected fields of LoginActivity from providers: the navigator field of
 * BaseActivity, through BaseActivity_MembersInjector, and mSalvaUsernameViewModel. Each
 * injectMembers call asks every provider for a value, so whether instances are shared depends on
 * how those providers are scoped.
 */
package it.bps.scrigno.features.login;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.navigation.ActivityNavigator;
import it.bps.scrigno.features.configurazione.SalvaUsernameViewModel;
import it.bps.scrigno.helpers.features.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<SalvaUsernameViewModel> mSalvaUsernameViewModelProvider;

  public LoginActivity_MembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<SalvaUsernameViewModel> mSalvaUsernameViewModelProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mSalvaUsernameViewModelProvider = mSalvaUsernameViewModelProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<SalvaUsernameViewModel> mSalvaUsernameViewModelProvider) {
    return new LoginActivity_MembersInjector(navigatorProvider, mSalvaUsernameViewModelProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The base-class field is set before the subclass field.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectMSalvaUsernameViewModel(instance, mSalvaUsernameViewModelProvider.get());
  }

  /**
   * Static, so callers can set this single field without building an injector. The field is
   * assigned directly, so it must stay non-private.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.login.LoginActivity.mSalvaUsernameViewModel")
  public static void injectMSalvaUsernameViewModel(
      LoginActivity instance, SalvaUsernameViewModel mSalvaUsernameViewModel) {
    instance.mSalvaUsernameViewModel = mSalvaUsernameViewModel;
  }
}
