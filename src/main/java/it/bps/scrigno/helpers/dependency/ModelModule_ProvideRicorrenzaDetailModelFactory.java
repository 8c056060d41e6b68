/*
 * Turns a RicaricheRicorrentiManager into a RicorrenzaDetailManagerHolder. get() takes the manager
 * from its provider and passes it through the static provideRicorrenzaDetailModel, which calls
 * ScreenModelModule and refuses a null result. The List and RiepilogoFooter factories take the
 * same single manager type and differ only in the module method they call and the type they
 * return.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.ricarichecartecontoricorrenti.RicaricheRicorrentiManager;

import java.util.Objects;

import javax.inject.Provider;

import mirarix.detail.RicorrenzaDetailManagerHolder;
import app.di.ScreenModelModule;

public final class ModelModule_ProvideRicorrenzaDetailModelFactory implements Factory<RicorrenzaDetailManagerHolder> {
  private final Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider;

  public ModelModule_ProvideRicorrenzaDetailModelFactory(
      Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider) {
    this.ricaricheRicorrentiManagerProvider = ricaricheRicorrentiManagerProvider;
  }

  @Override 
  public RicorrenzaDetailManagerHolder get() {  
    // No caching happens here: each call fetches the manager and invokes the module method again.
    return provideRicorrenzaDetailModel(ricaricheRicorrentiManagerProvider.get());
  }

  public static ModelModule_ProvideRicorrenzaDetailModelFactory create(
      Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider) {
    return new ModelModule_ProvideRicorrenzaDetailModelFactory(ricaricheRicorrentiManagerProvider);
  }

  public static RicorrenzaDetailManagerHolder provideRicorrenzaDetailModel(
      RicaricheRicorrentiManager manager) {
    RicorrenzaDetailManagerHolder model = ScreenModelModule.provideRicorrenzaDetailModel(manager);
    // A null result fails at once with NullPointerException instead of being returned.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

}
