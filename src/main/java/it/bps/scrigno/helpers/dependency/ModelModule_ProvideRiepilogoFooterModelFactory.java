/*
 * Supplies RicorrenzaDeleteRiepilogoModel by handing a RicaricheRicorrentiManager to
 * ScreenModelModule.provideRiepilogoFooterModel. The method name says footer, but what Dagger
 * binds is the Factory's type argument, RicorrenzaDeleteRiepilogoModel. get() fetches the manager
 * anew each time, and the static method rejects a null model.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.ricarichecartecontoricorrenti.RicaricheRicorrentiManager;

import java.util.Objects;

import javax.inject.Provider;

import mirarix.summary.RicorrenzaDeleteRiepilogoModel;
import app.di.ScreenModelModule;

public final class ModelModule_ProvideRiepilogoFooterModelFactory implements Factory<RicorrenzaDeleteRiepilogoModel> {
  private final Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider;

  public ModelModule_ProvideRiepilogoFooterModelFactory(
      Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider) {
    this.ricaricheRicorrentiManagerProvider = ricaricheRicorrentiManagerProvider;
  }

  @Override 
  public RicorrenzaDeleteRiepilogoModel get() {  
    // Each call asks the provider again and calls the module method again.
    return provideRiepilogoFooterModel(ricaricheRicorrentiManagerProvider.get());
  }

  public static ModelModule_ProvideRiepilogoFooterModelFactory create(
      Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider) {
    return new ModelModule_ProvideRiepilogoFooterModelFactory(ricaricheRicorrentiManagerProvider);
  }

  public static RicorrenzaDeleteRiepilogoModel provideRiepilogoFooterModel(
      RicaricheRicorrentiManager manager) {
    RicorrenzaDeleteRiepilogoModel model = ScreenModelModule.provideRiepilogoFooterModel(manager);
    // A null model ends here as a NullPointerException with this message.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

}
