/*
 * Supplies GestionePatrimonialeViewModel values from a ViewModelModule, feeding it a
 * GarsavexAndRapportoHolder, a LabelResolver and a UserSession taken from three providers. get()
 * resolves the providers on each call and routes them through the static
 * provideGestionePatrimonialeViewModel. That method refuses a null result from the module. The
 * static method also serves callers that already hold the three values.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.garsavex.gestionepatrimoniale.GarsavexAndRapportoHolder;
import app.data.UserSession;
import app.di.ViewModelModule;
import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewModelModule_ProvideGestionePatrimonialeViewModelFactory implements Factory<GestionePatrimonialeViewModel> {
  private final ViewModelModule module;

  private final Provider<GarsavexAndRapportoHolder> garsavexAndRapportoHolderProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  /**
   * The session provider is resolved last, after the holder and the label resolver.
   */
  private final Provider<UserSession> userSessionProvider;

  public ViewModelModule_ProvideGestionePatrimonialeViewModelFactory(ViewModelModule module,
      Provider<GarsavexAndRapportoHolder> garsavexAndRapportoHolderProvider,
      Provider<LabelResolver> labelResolverProvider, Provider<UserSession> userSessionProvider) {
    this.module = module;
    this.garsavexAndRapportoHolderProvider = garsavexAndRapportoHolderProvider;
    this.labelResolverProvider = labelResolverProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public GestionePatrimonialeViewModel get() {
    // No result is kept between calls. Every get() asks the three providers and the module again.
    return provideGestionePatrimonialeViewModel(module, garsavexAndRapportoHolderProvider.get(), labelResolverProvider.get(), userSessionProvider.get());
  }

  public static ViewModelModule_ProvideGestionePatrimonialeViewModelFactory create(
      ViewModelModule module,
      Provider<GarsavexAndRapportoHolder> garsavexAndRapportoHolderProvider,
      Provider<LabelResolver> labelResolverProvider, Provider<UserSession> userSessionProvider) {
    return new ViewModelModule_ProvideGestionePatrimonialeViewModelFactory(module, garsavexAndRapportoHolderProvider, labelResolverProvider, userSessionProvider);
  }

  public static GestionePatrimonialeViewModel provideGestionePatrimonialeViewModel(
      ViewModelModule instance, GarsavexAndRapportoHolder garsavexAndRapportoHolder,
      LabelResolver labelResolver, UserSession userSession) {
    // Turns a null from the module into a NullPointerException with this message.
    return Objects.requireNonNull(instance.provideGestionePatrimonialeViewModel(garsavexAndRapportoHolder, labelResolver, userSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
