/*
 * Creates PagareViewModel from four dependencies by delegating to the module's
 * providePagareViewModel: a PagareManager, the UserSession, an UtenteManager and a
 * DispositiveManager. Each dependency sits behind its own Provider and is resolved only when get()
 * runs, and the static provide method enforces a non-null result. The order PagareManager,
 * UserSession, UtenteManager, DispositiveManager is the same in the constructor, create, get and
 * the module call. Because the four types differ, a mismatch in that order shows up as a compile
 * error rather than as wrong wiring.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.pagare.PagareViewModel;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.pagare.PagareManager;
import it.bps.scrigno.services.utente.UtenteManager;

import java.util.Objects;

import javax.inject.Provider;

import app.data.UserSession;
import app.di.ViewModelModule;

public final class ViewModelModule_ProvidePagareViewModelFactory implements Factory<PagareViewModel> {
  private final ViewModelModule module;

  private final Provider<PagareManager> pagareManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<UtenteManager> utenteManagerProvider;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  public ViewModelModule_ProvidePagareViewModelFactory(ViewModelModule module,
      Provider<PagareManager> pagareManagerProvider, Provider<UserSession> userSessionProvider,
      Provider<UtenteManager> utenteManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider) {
    this.module = module;
    this.pagareManagerProvider = pagareManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.utenteManagerProvider = utenteManagerProvider;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
  }

  @Override
  public PagareViewModel get() {
    // Every call resolves all four providers afresh, in argument order, before the module method
    // runs.
    return providePagareViewModel(module, pagareManagerProvider.get(), userSessionProvider.get(), utenteManagerProvider.get(), dispositiveManagerProvider.get());
  }

  public static ViewModelModule_ProvidePagareViewModelFactory create(ViewModelModule module,
      Provider<PagareManager> pagareManagerProvider, Provider<UserSession> userSessionProvider,
      Provider<UtenteManager> utenteManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider) {
    return new ViewModelModule_ProvidePagareViewModelFactory(module, pagareManagerProvider, userSessionProvider, utenteManagerProvider, dispositiveManagerProvider);
  }

  public static PagareViewModel providePagareViewModel(ViewModelModule instance,
      PagareManager pagareManager, UserSession userSession, UtenteManager utenteManager,
      DispositiveManager dispositiveManager) {
    // The module method must return a value; a null PagareViewModel raises NullPointerException
    // with the fixed message.
    return Objects.requireNonNull(instance.providePagareViewModel(pagareManager, userSession, utenteManager, dispositiveManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
