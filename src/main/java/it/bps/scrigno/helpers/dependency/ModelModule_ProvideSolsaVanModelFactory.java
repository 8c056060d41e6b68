/*
 * get() resolves a SolsaVanManager, a RicaricheRicorrentiManager and a LabelResolver from separate
 * providers and passes them to the static provideSolsaVanModel. That method forwards them to
 * ScreenModelModule.provideSolsaVanModel and rejects a null result. The class holds only
 * providers, so every request repeats the lookups and the module call. Whether each result is a
 * fresh SolsaVanModel depends on the module method and on how the providers are scoped.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.solsavan.SolsaVanModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.solsavan.SolsaVanManager;
import it.bps.scrigno.services.ricarichecartecontoricorrenti.RicaricheRicorrentiManager;

import java.util.Objects;

import javax.inject.Provider;

import app.di.ScreenModelModule;

/**
 * Builds SolsaVanModel from the card manager, the recurring-recharge manager and a
 * LabelResolver.
 */
public final class ModelModule_ProvideSolsaVanModelFactory implements Factory<SolsaVanModel> {
  private final Provider<SolsaVanManager> solsaVanManagerProvider;

  private final Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public ModelModule_ProvideSolsaVanModelFactory(
      Provider<SolsaVanManager> solsaVanManagerProvider,
      Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.solsaVanManagerProvider = solsaVanManagerProvider;
    this.ricaricheRicorrentiManagerProvider = ricaricheRicorrentiManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override 
  public SolsaVanModel get() {  
    // The providers are evaluated left to right, SolsaVanManager, then RicaricheRicorrentiManager,
    // then LabelResolver, matching the parameter order of provideSolsaVanModel.
    return provideSolsaVanModel(solsaVanManagerProvider.get(), ricaricheRicorrentiManagerProvider.get(), labelResolverProvider.get());
  }

  public static ModelModule_ProvideSolsaVanModelFactory create(
      Provider<SolsaVanManager> solsaVanManagerProvider,
      Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new ModelModule_ProvideSolsaVanModelFactory(solsaVanManagerProvider, ricaricheRicorrentiManagerProvider, labelResolverProvider);
  }

  /**
   * This can be used without a factory. The inputs are passed on exactly as given, since only the
   * return value is checked.
   */
  public static SolsaVanModel provideSolsaVanModel(
      SolsaVanManager solsaVanManager,
      RicaricheRicorrentiManager ricaricheRicorrentiManager,
      LabelResolver labelResolver) {
    SolsaVanModel model = ScreenModelModule.provideSolsaVanModel(solsaVanManager, ricaricheRicorrentiManager, labelResolver);
    // If the module yields null, this throws NullPointerException with the message below rather
    // than returning it.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

}
