/*
 * Wraps a single OperazioniVelociManager into an OperazioniVelociManagerHolder by delegating to
 * ScreenModelModule.provideOperazioniVelociModel. get() draws the manager from its provider on
 * every call, and the static method rejects a null holder, so a caller receives either a holder or
 * an exception.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;

import java.util.Objects;

import javax.inject.Provider;

import app.zenlerel.listeners.OperazioniVelociManagerHolder;
import app.di.ScreenModelModule;

public final class ModelModule_ProvideOperazioniVelociModelFactory implements Factory<OperazioniVelociManagerHolder> {
  private final Provider<OperazioniVelociManager> managerProvider;

  public ModelModule_ProvideOperazioniVelociModelFactory(
      Provider<OperazioniVelociManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override 
  public OperazioniVelociManagerHolder get() {  
    return provideOperazioniVelociModel(managerProvider.get());
  }

  public static ModelModule_ProvideOperazioniVelociModelFactory create(
      Provider<OperazioniVelociManager> managerProvider) {
    return new ModelModule_ProvideOperazioniVelociModelFactory(managerProvider);
  }

  public static OperazioniVelociManagerHolder provideOperazioniVelociModel(
      OperazioniVelociManager manager) {
    // The manager argument is not checked for null here; only the returned holder is.
    OperazioniVelociManagerHolder model = ScreenModelModule.provideOperazioniVelociModel(manager);
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

}
