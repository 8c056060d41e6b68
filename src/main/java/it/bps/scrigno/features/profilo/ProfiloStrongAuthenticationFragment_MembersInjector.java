/*
 * Sets the fragment's two @Inject fields from providers, calling get() on each provider every time
 * injectMembers runs. The user session is set first, then the view model.
 */
package it.bps.scrigno.features.profilo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import app.data.UserSession;

public final class ProfiloStrongAuthenticationFragment_MembersInjector
    implements MembersInjector<ProfiloStrongAuthenticationFragment> {
  /**
   * Providers are only held here and are asked for an instance on each injection.
   */
  private final Provider<UserSession> dataManagerProvider;

  private final Provider<ProfiloStrongAuthenticationViewModel>
      profiloStrongAuthenticationViewModelProvider;

  public ProfiloStrongAuthenticationFragment_MembersInjector(
      Provider<UserSession> dataManagerProvider,
      Provider<ProfiloStrongAuthenticationViewModel>
          profiloStrongAuthenticationViewModelProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.profiloStrongAuthenticationViewModelProvider = profiloStrongAuthenticationViewModelProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<ProfiloStrongAuthenticationFragment> create(
      Provider<UserSession> dataManagerProvider,
      Provider<ProfiloStrongAuthenticationViewModel>
          profiloStrongAuthenticationViewModelProvider) {
    return new ProfiloStrongAuthenticationFragment_MembersInjector(
        dataManagerProvider, profiloStrongAuthenticationViewModelProvider);
  }

  @Override
  public void injectMembers(ProfiloStrongAuthenticationFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectProfiloStrongAuthenticationViewModel(
        instance, profiloStrongAuthenticationViewModelProvider.get());
  }

  /**
   * The annotation names the field this method writes. The static setters let a caller assign a
   * value directly, without going through the providers.
   */
  @InjectedFieldSignature(
      "it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationFragment.dataManager")
  public static void injectDataManager(
      ProfiloStrongAuthenticationFragment instance, UserSession dataManager) {
    instance.dataManager = dataManager;
  }

  /**
   * Same pattern for the view model field; the assignment replaces any earlier value.
   */
  @InjectedFieldSignature(
      "it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationFragment.profiloStrongAuthenticationViewModel")
  public static void injectProfiloStrongAuthenticationViewModel(
      ProfiloStrongAuthenticationFragment instance,
      ProfiloStrongAuthenticationViewModel profiloStrongAuthenticationViewModel) {
    instance.profiloStrongAuthenticationViewModel = profiloStrongAuthenticationViewModel;
  }
}
