/*
 * Builds a DettaglioCartaViewModel out of a ContoManager, a CartaManager and the UserSession.
 * get() draws one value from each provider and hands them to the static proxy, which calls
 * ViewModelModule.dettaglioCartaViewModel and throws a NullPointerException if the module returns
 * null. Nothing is cached, so each get() asks every provider and the module again.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.dettaglio.DettaglioCartaViewModel;
import it.bps.scrigno.services.carte.CartaManager;
import it.bps.scrigno.services.conto.ContoManager;

import java.util.Objects;

import javax.inject.Provider;

import app.data.UserSession;
import app.di.ViewModelModule;

public final class ViewModelModule_DettaglioCartaViewModelFactory
    implements Factory<DettaglioCartaViewModel> {
  private final ViewModelModule module;

  private final Provider<ContoManager> contoManagerProvider;

  private final Provider<CartaManager> cartaManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  public ViewModelModule_DettaglioCartaViewModelFactory(ViewModelModule module,
      Provider<ContoManager> contoManagerProvider,
      Provider<CartaManager> cartaManagerProvider,
      Provider<UserSession> userSessionProvider) {
    this.module = module;
    this.contoManagerProvider = contoManagerProvider;
    this.cartaManagerProvider = cartaManagerProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public DettaglioCartaViewModel get() {
    // Providers are queried left to right, conto, then carta, then session, so a failure in the
    // conto provider means the other two are never called.
    return dettaglioCartaViewModel(module,
        contoManagerProvider.get(), cartaManagerProvider.get(), userSessionProvider.get());
  }

  public static ViewModelModule_DettaglioCartaViewModelFactory create(ViewModelModule module,
      Provider<ContoManager> contoManagerProvider,
      Provider<CartaManager> cartaManagerProvider,
      Provider<UserSession> userSessionProvider) {
    return new ViewModelModule_DettaglioCartaViewModelFactory(module, contoManagerProvider, cartaManagerProvider, userSessionProvider);
  }

  /**
   * Proxies {@link ViewModelModule#dettaglioCartaViewModel(ContoManager, CartaManager, UserSession)}.
   */
  public static DettaglioCartaViewModel dettaglioCartaViewModel(ViewModelModule instance,
      ContoManager contoManager, CartaManager cartaManager, UserSession userSession) {
    // The module method is not marked @Nullable, so a null return is treated as an error and
    // reported with this message.
    return Objects.requireNonNull(
        instance.dettaglioCartaViewModel(contoManager, cartaManager, userSession),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
