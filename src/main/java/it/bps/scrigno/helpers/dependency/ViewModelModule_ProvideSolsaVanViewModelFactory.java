/*
 * Resolves a SolsaVanModel, a LabelResolver and an UtenteManager on every get() and hands them, in
 * that order, to the module's provideSolsaVanViewModel. The constructor and create only store the
 * module and the providers. The static provide method is where the module is called and a null
 * result is turned into a NullPointerException.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.solsavan.SolsaVanModel;
import it.bps.scrigno.features.solsavan.SolsaVanViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.utente.UtenteManager;

import java.util.Objects;

import javax.inject.Provider;

import app.di.ViewModelModule;

/**
 * Factory for SolsaVanViewModel. Besides the model and the LabelResolver, it also needs an
 * UtenteManager.
 */
public final class ViewModelModule_ProvideSolsaVanViewModelFactory implements Factory<SolsaVanViewModel> {
  private final ViewModelModule module;

  /**
   * Among the factories here, only this one takes a model from its view model's own package,
   * it.bps.scrigno.features.solsavan.
   */
  private final Provider<SolsaVanModel> solsaVanModelProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  private final Provider<UtenteManager> utenteManagerProvider;

  public ViewModelModule_ProvideSolsaVanViewModelFactory(ViewModelModule module,
      Provider<SolsaVanModel> solsaVanModelProvider,
      Provider<LabelResolver> labelResolverProvider,
      Provider<UtenteManager> utenteManagerProvider) {
    this.module = module;
    this.solsaVanModelProvider = solsaVanModelProvider;
    this.labelResolverProvider = labelResolverProvider;
    this.utenteManagerProvider = utenteManagerProvider;
  }

  @Override
  public SolsaVanViewModel get() {
    // The argument order is model, resolver, user manager, the same as in the static method and
    // the module call, and all three are resolved before the module is invoked.
    return provideSolsaVanViewModel(module, solsaVanModelProvider.get(), labelResolverProvider.get(), utenteManagerProvider.get());
  }

  public static ViewModelModule_ProvideSolsaVanViewModelFactory create(ViewModelModule module,
      Provider<SolsaVanModel> solsaVanModelProvider,
      Provider<LabelResolver> labelResolverProvider,
      Provider<UtenteManager> utenteManagerProvider) {
    return new ViewModelModule_ProvideSolsaVanViewModelFactory(module, solsaVanModelProvider, labelResolverProvider, utenteManagerProvider);
  }

  public static SolsaVanViewModel provideSolsaVanViewModel(ViewModelModule instance,
      SolsaVanModel solsaVanModel, LabelResolver labelResolver, UtenteManager utenteManager) {
    // Because this method is static, it can also be called directly with hand-built arguments,
    // bypassing the providers.
    return Objects.requireNonNull(instance.provideSolsaVanViewModel(solsaVanModel, labelResolver, utenteManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
