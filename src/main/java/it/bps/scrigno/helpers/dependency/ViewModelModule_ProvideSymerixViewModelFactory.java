/*
 * Turns the module's provideSymerixViewModel into a Factory of SymerixViewModel. The constructor
 * and create() store the module and four providers without touching them; get() then resolves a
 * SymerixManager, DispositiveManager, UserSession and UtenteManager and passes them on through the
 * static provideSymerixViewModel. Because nothing is cached, each get() asks every provider and
 * the module again, and a failure in any step surfaces to the caller of get().
 */
package it.bps.scrigno.helpers.dependency;

import app.data.UserSession;
import app.di.ViewModelModule;

import dagger.internal.Factory;

import it.bps.scrigno.features.symerix.SymerixViewModel;
import it.bps.scrigno.services.symerix.SymerixManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.utente.UtenteManager;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Builds a SymerixViewModel from four providers: symerix, dispositive, the UserSession held
 * under userSessionProvider, and utente.
 */
public final class ViewModelModule_ProvideSymerixViewModelFactory implements Factory<SymerixViewModel> {
  private final ViewModelModule module;

  private final Provider<SymerixManager> symerixManagerProvider;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  /**
   * Supplies the UserSession passed third; it is resolved anew on each get().
   */
  private final Provider<UserSession> userSessionProvider;

  private final Provider<UtenteManager> utenteManagerProvider;

  public ViewModelModule_ProvideSymerixViewModelFactory(ViewModelModule module,
      Provider<SymerixManager> symerixManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> userSessionProvider, Provider<UtenteManager> utenteManagerProvider) {
    this.module = module;
    this.symerixManagerProvider = symerixManagerProvider;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.utenteManagerProvider = utenteManagerProvider;
  }

  @Override
  public SymerixViewModel get() {
    // Left-to-right evaluation means the providers are asked in field order, SymerixManager first
    // and UtenteManager last, before the module is invoked.
    return provideSymerixViewModel(module, symerixManagerProvider.get(), dispositiveManagerProvider.get(), userSessionProvider.get(), utenteManagerProvider.get());
  }

  public static ViewModelModule_ProvideSymerixViewModelFactory create(ViewModelModule module,
      Provider<SymerixManager> symerixManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> userSessionProvider, Provider<UtenteManager> utenteManagerProvider) {
    // Equivalent to calling the constructor directly; no dependency is resolved yet.
    return new ViewModelModule_ProvideSymerixViewModelFactory(module, symerixManagerProvider, dispositiveManagerProvider, userSessionProvider, utenteManagerProvider);
  }

  /**
   * The parameter order mirrors the module's provideSymerixViewModel method. A null return is
   * rejected with NullPointerException.
   */
  public static SymerixViewModel provideSymerixViewModel(ViewModelModule instance,
      SymerixManager symerixManager, DispositiveManager dispositiveManager,
      UserSession userSession, UtenteManager utenteManager) {
    // The module is called once per invocation here; its inputs are passed through without a null
    // check.
    return Objects.requireNonNull(instance.provideSymerixViewModel(symerixManager, dispositiveManager, userSession, utenteManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
