/*
 * Each get() fetches the holder and the label resolver from their providers and hands both to the
 * static provideGestionePatrimonialeTitoloDetailViewModel, which delegates to the stored
 * ViewModelModule. The providers are asked again on every call, so the view model receives
 * whatever instances their bindings return at that moment.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.garsavex.gestionepatrimoniale.GarsavexAndRapportoHolder;
import app.di.ViewModelModule;
import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.titolodetail.GestionePatrimonialeTitoloDetailViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory for GestionePatrimonialeTitoloDetailViewModel, taking an GarsavexAndRapportoHolder and
 * a LabelResolver.
 */
public final class ViewModelModule_ProvideGestionePatrimonialeTitoloDetailViewModelFactory implements Factory<GestionePatrimonialeTitoloDetailViewModel> {
  private final ViewModelModule module;

  private final Provider<GarsavexAndRapportoHolder> garsavexAndRapportoHolderProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  /**
   * Stores the module and providers as given. Nothing is resolved at construction time, so the
   * dependencies are first requested on get().
   */
  public ViewModelModule_ProvideGestionePatrimonialeTitoloDetailViewModelFactory(
      ViewModelModule module,
      Provider<GarsavexAndRapportoHolder> garsavexAndRapportoHolderProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.garsavexAndRapportoHolderProvider = garsavexAndRapportoHolderProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public GestionePatrimonialeTitoloDetailViewModel get() {
    // The holder comes first and the resolver second, matching the module method's parameter
    // order.
    return provideGestionePatrimonialeTitoloDetailViewModel(module, garsavexAndRapportoHolderProvider.get(), labelResolverProvider.get());
  }

  /**
   * Static shortcut to the constructor, with identical parameters.
   */
  public static ViewModelModule_ProvideGestionePatrimonialeTitoloDetailViewModelFactory create(
      ViewModelModule module,
      Provider<GarsavexAndRapportoHolder> garsavexAndRapportoHolderProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new ViewModelModule_ProvideGestionePatrimonialeTitoloDetailViewModelFactory(module, garsavexAndRapportoHolderProvider, labelResolverProvider);
  }

  public static GestionePatrimonialeTitoloDetailViewModel provideGestionePatrimonialeTitoloDetailViewModel(
      ViewModelModule instance, GarsavexAndRapportoHolder garsavexAndRapportoHolder,
      LabelResolver labelResolver) {
    // Fails with NullPointerException and this message if the module returns null, so get() never
    // yields null.
    return Objects.requireNonNull(instance.provideGestionePatrimonialeTitoloDetailViewModel(garsavexAndRapportoHolder, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
