/*
 * Supplies a DisponibilitaContoViewModel built by ViewModelModule.disponibilitaContoViewModel from
 * a ContoManager. Each get() asks the ContoManager provider once and routes the result through the
 * static proxy, whose null check means callers never get null back.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.dettaglio.DisponibilitaContoViewModel;
import it.bps.scrigno.services.conto.ContoManager;

import java.util.Objects;

import javax.inject.Provider;

import app.di.ViewModelModule;

public final class ViewModelModule_DisponibilitaContoViewModelFactory
    implements Factory<DisponibilitaContoViewModel> {
  private final ViewModelModule module;

  /**
   * Queried on every get(); the factory keeps no ContoManager of its own, so whether two view
   * models share one depends on this provider's binding.
   */
  private final Provider<ContoManager> contoManagerProvider;

  public ViewModelModule_DisponibilitaContoViewModelFactory(ViewModelModule module,
      Provider<ContoManager> contoManagerProvider) {
    this.module = module;
    this.contoManagerProvider = contoManagerProvider;
  }

  @Override
  public DisponibilitaContoViewModel get() {
    return disponibilitaContoViewModel(module, contoManagerProvider.get());
  }

  public static ViewModelModule_DisponibilitaContoViewModelFactory create(ViewModelModule module,
      Provider<ContoManager> contoManagerProvider) {
    return new ViewModelModule_DisponibilitaContoViewModelFactory(module, contoManagerProvider);
  }

  /**
   * Proxies {@link ViewModelModule#disponibilitaContoViewModel(ContoManager)}.
   */
  public static DisponibilitaContoViewModel disponibilitaContoViewModel(ViewModelModule instance,
      ContoManager contoManager) {
    // Throws a NullPointerException with this message if the module yields null.
    return Objects.requireNonNull(
        instance.disponibilitaContoViewModel(contoManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
