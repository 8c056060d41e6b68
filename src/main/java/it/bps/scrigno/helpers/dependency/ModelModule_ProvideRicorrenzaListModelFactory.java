/*
 * Builds a RicorrenzaListManagerHolder from one RicaricheRicorrentiManager by forwarding it to
 * ScreenModelModule.provideRicorrenzaListModel. The instance method get() and the static method
 * share one path. A caller that already holds a manager can skip the provider and still get the
 * same null check.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.ricarichecartecontoricorrenti.RicaricheRicorrentiManager;

import java.util.Objects;

import javax.inject.Provider;

import mirarix.list.RicorrenzaListManagerHolder;
import app.di.ScreenModelModule;

public final class ModelModule_ProvideRicorrenzaListModelFactory implements Factory<RicorrenzaListManagerHolder> {
  private final Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider;

  public ModelModule_ProvideRicorrenzaListModelFactory(
      Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider) {
    this.ricaricheRicorrentiManagerProvider = ricaricheRicorrentiManagerProvider;
  }

  @Override 
  public RicorrenzaListManagerHolder get() {  
    // The provider is consulted each time get() runs, and the factory stores no result.
    return provideRicorrenzaListModel(ricaricheRicorrentiManagerProvider.get());
  }

  public static ModelModule_ProvideRicorrenzaListModelFactory create(
      Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider) {
    return new ModelModule_ProvideRicorrenzaListModelFactory(ricaricheRicorrentiManagerProvider);
  }

  public static RicorrenzaListManagerHolder provideRicorrenzaListModel(
      RicaricheRicorrentiManager manager) {
    RicorrenzaListManagerHolder model = ScreenModelModule.provideRicorrenzaListModel(manager);
    // Throws NullPointerException with this message if the module returns null.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

}
