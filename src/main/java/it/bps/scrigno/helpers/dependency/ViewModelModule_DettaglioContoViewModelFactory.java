/*
 * Produces a DettaglioContoViewModel from a single ContoManager: get() takes one from its provider
 * and passes it, with the module, to the static proxy. The proxy calls
 * ViewModelModule.dettaglioContoViewModel and turns a null result into a NullPointerException.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.dettaglio.DettaglioContoViewModel;
import it.bps.scrigno.services.conto.ContoManager;

import java.util.Objects;

import javax.inject.Provider;

import app.di.ViewModelModule;

public final class ViewModelModule_DettaglioContoViewModelFactory implements Factory<DettaglioContoViewModel> {
  /**
   * Receiver for dettaglioContoViewModel; a null module only shows up as a NullPointerException
   * once get() calls through it.
   */
  private final ViewModelModule module;

  private final Provider<ContoManager> contoManagerProvider;

  public ViewModelModule_DettaglioContoViewModelFactory(ViewModelModule module,
      Provider<ContoManager> contoManagerProvider) {
    this.module = module;
    this.contoManagerProvider = contoManagerProvider;
  }

  @Override
  public DettaglioContoViewModel get() {
    // A new ContoManager request is made on every call; this class does not remember the one used
    // by a previous call.
    return dettaglioContoViewModel(module, contoManagerProvider.get());
  }

  public static ViewModelModule_DettaglioContoViewModelFactory create(ViewModelModule module,
      Provider<ContoManager> contoManagerProvider) {
    return new ViewModelModule_DettaglioContoViewModelFactory(module, contoManagerProvider);
  }

  /** Proxies {@link ViewModelModule#dettaglioContoViewModel(ContoManager)}. */
  public static DettaglioContoViewModel dettaglioContoViewModel(ViewModelModule instance,
      ContoManager contoManager) {
    return Objects.requireNonNull(
        instance.dettaglioContoViewModel(contoManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
