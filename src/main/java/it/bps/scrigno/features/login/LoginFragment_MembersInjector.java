/*
 * Sets the UserSession field dataManager and the loginViewModel field of LoginFragment from their
 * providers, asking each provider afresh on every injectMembers call.
 */
package it.bps.scrigno.features.login;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import app.data.UserSession;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<UserSession> dataManagerProvider;

  private final Provider<LoginViewModel> loginViewModelProvider;

  public LoginFragment_MembersInjector(
      Provider<UserSession> dataManagerProvider,
      Provider<LoginViewModel> loginViewModelProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.loginViewModelProvider = loginViewModelProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<UserSession> dataManagerProvider,
      Provider<LoginViewModel> loginViewModelProvider) {
    return new LoginFragment_MembersInjector(dataManagerProvider, loginViewModelProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // dataManager is set before loginViewModel. Each get() may build a new instance, depending on
    // the provider.
    injectDataManager(instance, dataManagerProvider.get());
    injectLoginViewModel(instance, loginViewModelProvider.get());
  }

  /**
   * Static setters let a single field be assigned without the whole injector. Both fields are
   * written directly, so they must be non-private.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.login.LoginFragment.dataManager")
  public static void injectDataManager(LoginFragment instance, UserSession dataManager) {
    instance.dataManager = dataManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.login.LoginFragment.loginViewModel")
  public static void injectLoginViewModel(LoginFragment instance, LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }
}
