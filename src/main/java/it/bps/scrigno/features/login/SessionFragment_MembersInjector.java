/*
 * Dagger members injector for SessionFragment. create wraps the LoginViewModel provider, and
 * injectMembers takes one instance from it on each call. That instance is assigned straight into
 * the fragment's loginViewModel field through the static injectLoginViewModel helper, which other
 * code can also call directly.
 */
package it.bps.scrigno.features.login;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SessionFragment_MembersInjector implements MembersInjector<SessionFragment> {
  private final Provider<LoginViewModel> loginViewModelProvider;

  public SessionFragment_MembersInjector(Provider<LoginViewModel> loginViewModelProvider) {
    this.loginViewModelProvider = loginViewModelProvider;
  }

  public static MembersInjector<SessionFragment> create(
      Provider<LoginViewModel> loginViewModelProvider) {
    return new SessionFragment_MembersInjector(loginViewModelProvider);
  }

  @Override
  public void injectMembers(SessionFragment instance) {
    // A new get() is made on every injection; whether the same view model comes back depends on
    // how the provider is scoped.
    injectLoginViewModel(instance, loginViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.login.SessionFragment.loginViewModel")
  public static void injectLoginViewModel(SessionFragment instance,
      LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }
}
