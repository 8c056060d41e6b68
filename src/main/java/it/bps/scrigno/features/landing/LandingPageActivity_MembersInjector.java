/*
 * Supplies LandingPageActivity with its two injected fields from javax.inject providers.
 * injectMembers first sets the navigator through BaseActivity_MembersInjector, which handles the
 * base class's field. It then sets the SalvaUsernameViewModel, so the base class's field is filled
 * before the subclass's.
 */
package it.bps.scrigno.features.landing;

import dagger.MembersInjector;

public final class LandingPageActivity_MembersInjector implements MembersInjector<LandingPageActivity> {
  private final javax.inject.Provider<app.navigation.ActivityNavigator> navigatorProvider;

  private final javax.inject.Provider<it.bps.scrigno.features.configurazione.SalvaUsernameViewModel> mSalvaUsernameViewModelProvider;

  public LandingPageActivity_MembersInjector(javax.inject.Provider<app.navigation.ActivityNavigator> navigatorProvider,
      javax.inject.Provider<it.bps.scrigno.features.configurazione.SalvaUsernameViewModel> mSalvaUsernameViewModelProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mSalvaUsernameViewModelProvider = mSalvaUsernameViewModelProvider;
  }

  /**
   * Static factory with the same effect as the constructor; neither provider is read until
   * injectMembers runs.
   */
  public static dagger.MembersInjector<LandingPageActivity> create(javax.inject.Provider<app.navigation.ActivityNavigator> navigatorProvider, javax.inject.Provider<it.bps.scrigno.features.configurazione.SalvaUsernameViewModel> mSalvaUsernameViewModelProvider) {  return new LandingPageActivity_MembersInjector(navigatorProvider, mSalvaUsernameViewModelProvider);}

  @Override
  public void injectMembers(LandingPageActivity instance) {
    it.bps.scrigno.helpers.features.BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectMSalvaUsernameViewModel(instance, mSalvaUsernameViewModelProvider.get());
  }

  /**
   * Writes the field directly, so it can be called without going through the providers.
   */
  @dagger.internal.InjectedFieldSignature("it.bps.scrigno.features.landing.LandingPageActivity.mSalvaUsernameViewModel")
  public static void injectMSalvaUsernameViewModel(LandingPageActivity instance, it.bps.scrigno.features.configurazione.SalvaUsernameViewModel mSalvaUsernameViewModel) {
    instance.mSalvaUsernameViewModel = mSalvaUsernameViewModel;}
}
