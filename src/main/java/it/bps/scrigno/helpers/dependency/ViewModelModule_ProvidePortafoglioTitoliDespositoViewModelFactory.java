/*
 * Supplies PortafoglioTitoliDepositiViewModel from a DepositoTitoliManagers object and a
 * LabelResolver, via the module's providePortafoglioTitoliDespositoViewModel. The factory and
 * static method names follow the module method's spelling, not the view model's class name, so a
 * rename on either side must be mirrored here. get() resolves both providers and goes through the
 * static method, which rejects a null result.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.jalvelix.depositotitoli.portafoglio.PortafoglioTitoliDepositiViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

import jalvelix.depositotitoli.view.DepositoTitoliManagers;
import app.di.ViewModelModule;

public final class ViewModelModule_ProvidePortafoglioTitoliDespositoViewModelFactory implements Factory<PortafoglioTitoliDepositiViewModel> {
  private final ViewModelModule module;

  /**
   * Provides a single DepositoTitoliManagers object; this factory passes it on as is and never
   * reaches inside it.
   */
  private final Provider<DepositoTitoliManagers> depositoTitoliManagersProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public ViewModelModule_ProvidePortafoglioTitoliDespositoViewModelFactory(ViewModelModule module,
      Provider<DepositoTitoliManagers> depositoTitoliManagersProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.depositoTitoliManagersProvider = depositoTitoliManagersProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public PortafoglioTitoliDepositiViewModel get() {
    // Both dependencies are looked up on each call; this factory caches nothing.
    return providePortafoglioTitoliDespositoViewModel(module, depositoTitoliManagersProvider.get(), labelResolverProvider.get());
  }

  public static ViewModelModule_ProvidePortafoglioTitoliDespositoViewModelFactory create(
      ViewModelModule module,
      Provider<DepositoTitoliManagers> depositoTitoliManagersProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new ViewModelModule_ProvidePortafoglioTitoliDespositoViewModelFactory(module, depositoTitoliManagersProvider, labelResolverProvider);
  }

  public static PortafoglioTitoliDepositiViewModel providePortafoglioTitoliDespositoViewModel(
      ViewModelModule instance, DepositoTitoliManagers depositoTitoliManagers,
      LabelResolver labelResolver) {
    // The module instance must be non-null, and because the method is static it can also be called
    // directly with hand-built arguments, bypassing the providers.
    return Objects.requireNonNull(instance.providePortafoglioTitoliDespositoViewModel(depositoTitoliManagers, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
