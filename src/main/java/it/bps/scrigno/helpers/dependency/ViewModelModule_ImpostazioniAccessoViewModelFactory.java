/*
 * Assembles an ImpostazioniAccessoViewModel from four inputs: a FingerprintSecurityView, a
 * FingerprintManager, the ImpostazioniAccessoFragment and the UserSession. get() pulls one value
 * from each provider and passes them, with the module, to the static proxy, which calls
 * ViewModelModule.impostazioniAccessoViewModel and rejects a null result with a
 * NullPointerException. No input or result is stored, so each get() requests all four again.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;
import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoViewModel;
import it.bps.scrigno.services.fingerprint.FingerprintManager;

import java.util.Objects;

import javax.inject.Provider;

import app.settings.actions.FingerprintSecurityView;
import app.data.UserSession;
import app.di.ViewModelModule;

public final class ViewModelModule_ImpostazioniAccessoViewModelFactory
    implements Factory<ImpostazioniAccessoViewModel> {
  private final ViewModelModule module;

  /**
   * Provider for the FingerprintSecurityView argument, the first one the module method takes.
   */
  private final Provider<FingerprintSecurityView> mViewProvider;

  private final Provider<FingerprintManager> fingerprintManagerProvider;

  /**
   * Provides the fragment itself as a dependency, so the view model receives whatever fragment
   * instance this provider returns at the moment get() runs.
   */
  private final Provider<ImpostazioniAccessoFragment> fragmentProvider;

  private final Provider<UserSession> userSessionProvider;

  public ViewModelModule_ImpostazioniAccessoViewModelFactory(ViewModelModule module,
      Provider<FingerprintSecurityView> mViewProvider,
      Provider<FingerprintManager> fingerprintManagerProvider,
      Provider<ImpostazioniAccessoFragment> fragmentProvider,
      Provider<UserSession> userSessionProvider) {
    this.module = module;
    this.mViewProvider = mViewProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
    this.fragmentProvider = fragmentProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public ImpostazioniAccessoViewModel get() {
    // Arguments are evaluated left to right, view, fingerprint manager, fragment, then session,
    // and a throw from any provider skips the ones after it.
    return impostazioniAccessoViewModel(module,
        mViewProvider.get(), fingerprintManagerProvider.get(), fragmentProvider.get(), userSessionProvider.get());
  }

  public static ViewModelModule_ImpostazioniAccessoViewModelFactory create(ViewModelModule module,
      Provider<FingerprintSecurityView> mViewProvider,
      Provider<FingerprintManager> fingerprintManagerProvider,
      Provider<ImpostazioniAccessoFragment> fragmentProvider,
      Provider<UserSession> userSessionProvider) {
    return new ViewModelModule_ImpostazioniAccessoViewModelFactory(module, mViewProvider, fingerprintManagerProvider, fragmentProvider, userSessionProvider);
  }

  /**
   * Proxies {@link ViewModelModule#impostazioniAccessoViewModel(FingerprintSecurityView, FingerprintManager, ImpostazioniAccessoFragment, UserSession)}.
   */
  public static ImpostazioniAccessoViewModel impostazioniAccessoViewModel(ViewModelModule instance,
      FingerprintSecurityView mView, FingerprintManager fingerprintManager,
      ImpostazioniAccessoFragment fragment, UserSession userSession) {
    return Objects.requireNonNull(
        instance.impostazioniAccessoViewModel(mView, fingerprintManager, fragment, userSession),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
