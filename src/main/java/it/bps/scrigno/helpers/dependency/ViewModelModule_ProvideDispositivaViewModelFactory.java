/*
 * Builds DispositivaViewModel values on demand. get() pulls a DispositiveManager, the UserSession,
 * a ContoManager and a CartaManager from their providers and passes them to the static
 * provideDispositivaViewModel. That method asks the stored ViewModelModule for the view model and
 * throws instead of returning a null result.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.data.UserSession;
import app.di.ViewModelModule;
import it.bps.scrigno.features.common.DispositivaViewModel;
import it.bps.scrigno.services.carte.CartaManager;
import it.bps.scrigno.services.conto.ContoManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory for DispositivaViewModel, built from the dispositive, conto and carta managers plus the
 * UserSession held in userSessionProvider.
 */
public final class ViewModelModule_ProvideDispositivaViewModelFactory implements Factory<DispositivaViewModel> {
  private final ViewModelModule module;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ContoManager> contoManagerProvider;

  private final Provider<CartaManager> cartaManagerProvider;

  /**
   * Stores the references without checking them. None is used until get() runs.
   */
  public ViewModelModule_ProvideDispositivaViewModelFactory(ViewModelModule module,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> userSessionProvider, Provider<ContoManager> contoManagerProvider,
      Provider<CartaManager> cartaManagerProvider) {
    this.module = module;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.contoManagerProvider = contoManagerProvider;
    this.cartaManagerProvider = cartaManagerProvider;
  }

  @Override
  public DispositivaViewModel get() {
    // The argument order differs from the field order: the session comes second, right after the
    // dispositive manager, to match the module method's signature. Each call resolves all four
    // providers again.
    return provideDispositivaViewModel(module, dispositiveManagerProvider.get(), userSessionProvider.get(), contoManagerProvider.get(), cartaManagerProvider.get());
  }

  public static ViewModelModule_ProvideDispositivaViewModelFactory create(ViewModelModule module,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> userSessionProvider, Provider<ContoManager> contoManagerProvider,
      Provider<CartaManager> cartaManagerProvider) {
    return new ViewModelModule_ProvideDispositivaViewModelFactory(module, dispositiveManagerProvider, userSessionProvider, contoManagerProvider, cartaManagerProvider);
  }

  public static DispositivaViewModel provideDispositivaViewModel(ViewModelModule instance,
      DispositiveManager dispositiveManager, UserSession userSession,
      ContoManager contoManager, CartaManager cartaManager) {
    // Objects.requireNonNull throws NullPointerException with this message when the module returns
    // null.
    return Objects.requireNonNull(instance.provideDispositivaViewModel(dispositiveManager, userSession, contoManager, cartaManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
