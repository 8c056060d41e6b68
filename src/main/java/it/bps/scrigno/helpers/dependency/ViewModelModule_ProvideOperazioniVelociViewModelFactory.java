/*
 * Builds OperazioniVelociViewModel from three inputs by passing them to the module's
 * provideOperazioniVelociViewModel: an OperazioniVelociManagerHolder, an OperazioniVelociItemModel
 * and a LabelResolver. The providers are stored at construction and only queried in get(). get()
 * forwards to the static provide method, where a null module result becomes a
 * NullPointerException.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.zenlerel.OperazioniVelociViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

import app.zenlerel.listeners.OperazioniVelociManagerHolder;
import app.zenlerel.listeners.OperazioniVelociItemModel;
import app.di.ViewModelModule;

public final class ViewModelModule_ProvideOperazioniVelociViewModelFactory implements Factory<OperazioniVelociViewModel> {
  private final ViewModelModule module;

  /**
   * Despite the name modelProvider, this yields the manager holder; the item model comes from
   * itemModelProvider.
   */
  private final Provider<OperazioniVelociManagerHolder> modelProvider;

  private final Provider<OperazioniVelociItemModel> itemModelProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public ViewModelModule_ProvideOperazioniVelociViewModelFactory(ViewModelModule module,
      Provider<OperazioniVelociManagerHolder> modelProvider,
      Provider<OperazioniVelociItemModel> itemModelProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.itemModelProvider = itemModelProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public OperazioniVelociViewModel get() {
    // Arguments are evaluated left to right, so the holder is obtained before the item model and
    // the label resolver, and a provider that throws stops the later ones from being asked.
    return provideOperazioniVelociViewModel(module, modelProvider.get(), itemModelProvider.get(), labelResolverProvider.get());
  }

  public static ViewModelModule_ProvideOperazioniVelociViewModelFactory create(
      ViewModelModule module, Provider<OperazioniVelociManagerHolder> modelProvider,
      Provider<OperazioniVelociItemModel> itemModelProvider,
      Provider<LabelResolver> labelResolverProvider) {
    // Does only what the constructor does; no argument is checked for null here, so a null
    // provider fails later, inside get().
    return new ViewModelModule_ProvideOperazioniVelociViewModelFactory(module, modelProvider, itemModelProvider, labelResolverProvider);
  }

  public static OperazioniVelociViewModel provideOperazioniVelociViewModel(
      ViewModelModule instance, OperazioniVelociManagerHolder model,
      OperazioniVelociItemModel itemModel, LabelResolver labelResolver) {
    return Objects.requireNonNull(instance.provideOperazioniVelociViewModel(model, itemModel, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
