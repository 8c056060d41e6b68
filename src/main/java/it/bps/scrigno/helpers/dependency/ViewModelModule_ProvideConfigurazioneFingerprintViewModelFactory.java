/*
 * Builds a ConfigurazioneFingerprintViewModel from a ConfigurazioneFingerprintFragment, a
 * FingerprintManager, a FingerprintPopupListener and a UserSession. The constructor and create()
 * keep the module and the four providers; get() pulls one instance from each provider and passes
 * them to the static provideConfigurazioneFingerprintViewModel, which calls the module and turns a
 * null result into a NullPointerException. Nothing is cached, so each get() repeats every lookup.
 */
package it.bps.scrigno.helpers.dependency;

import app.fenrorel.FingerprintPopupListener;
import app.data.UserSession;
import app.di.ViewModelModule;

import dagger.internal.Factory;

import it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintFragment;
import it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintViewModel;
import it.bps.scrigno.services.fingerprint.FingerprintManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewModelModule_ProvideConfigurazioneFingerprintViewModelFactory implements Factory<ConfigurazioneFingerprintViewModel> {
  private final ViewModelModule module;

  /**
   * Supplies the ConfigurazioneFingerprintFragment passed to the module as its view argument.
   */
  private final Provider<ConfigurazioneFingerprintFragment> viewProvider;

  private final Provider<FingerprintManager> fingerprintManagerProvider;

  private final Provider<FingerprintPopupListener> fingerprintPopupListenerProvider;

  private final Provider<UserSession> userSessionProvider;

  public ViewModelModule_ProvideConfigurazioneFingerprintViewModelFactory(ViewModelModule module,
      Provider<ConfigurazioneFingerprintFragment> viewProvider,
      Provider<FingerprintManager> fingerprintManagerProvider,
      Provider<FingerprintPopupListener> fingerprintPopupListenerProvider,
      Provider<UserSession> userSessionProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
    this.fingerprintPopupListenerProvider = fingerprintPopupListenerProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public ConfigurazioneFingerprintViewModel get() {
    // Arguments are evaluated left to right, so the fragment is obtained first and the UserSession
    // last; a failure in any provider stops the chain before the module is called.
    return provideConfigurazioneFingerprintViewModel(module, viewProvider.get(), fingerprintManagerProvider.get(), fingerprintPopupListenerProvider.get(), userSessionProvider.get());
  }

  public static ViewModelModule_ProvideConfigurazioneFingerprintViewModelFactory create(
      ViewModelModule module, Provider<ConfigurazioneFingerprintFragment> viewProvider,
      Provider<FingerprintManager> fingerprintManagerProvider,
      Provider<FingerprintPopupListener> fingerprintPopupListenerProvider,
      Provider<UserSession> userSessionProvider) {
    return new ViewModelModule_ProvideConfigurazioneFingerprintViewModelFactory(module, viewProvider, fingerprintManagerProvider, fingerprintPopupListenerProvider, userSessionProvider);
  }

  public static ConfigurazioneFingerprintViewModel provideConfigurazioneFingerprintViewModel(
      ViewModelModule instance, ConfigurazioneFingerprintFragment view,
      FingerprintManager fingerprintManager,
      FingerprintPopupListener fingerprintPopupListener, UserSession userSession) {
    // The module receives the four values in the same order as this method's parameters; only its
    // result, not the inputs, is null-checked.
    return Objects.requireNonNull(instance.provideConfigurazioneFingerprintViewModel(view, fingerprintManager, fingerprintPopupListener, userSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
