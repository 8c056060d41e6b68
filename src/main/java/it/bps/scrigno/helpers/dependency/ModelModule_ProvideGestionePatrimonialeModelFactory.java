/*
 * Resolves a JalveLixManager and a RapportoSelezionatoManager, then hands both to the module
 * method to build a GarsavexAndRapportoHolder on each request. The two providers are stored once
 * and are not checked for null until get() uses them. The public static helper is shared by get()
 * and by any caller that already has both managers. Either way it enforces a non-null result. No
 * holder is kept between calls.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;

import java.util.Objects;

import javax.inject.Provider;

import app.garsavex.gestionepatrimoniale.GarsavexAndRapportoHolder;
import app.di.ScreenModelModule;

/**
 * Obtains an GarsavexAndRapportoHolder from the static ScreenModelModule method, given both
 * managers.
 */
public final class ModelModule_ProvideGestionePatrimonialeModelFactory implements Factory<GarsavexAndRapportoHolder> {
  private final Provider<JalveLixManager> jalveLixManagerProvider;

  private final Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider;

  /**
   * Only the references are stored here, and no lookup happens until get() runs.
   */
  public ModelModule_ProvideGestionePatrimonialeModelFactory(
      Provider<JalveLixManager> jalveLixManagerProvider,
      Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider) {
    this.jalveLixManagerProvider = jalveLixManagerProvider;
    this.rapportoSelezionatoManagerProvider = rapportoSelezionatoManagerProvider;
  }

  @Override
  public GarsavexAndRapportoHolder get() {
    // Each call resolves JalveLixManager before RapportoSelezionatoManager and invokes
    // the module again.
    return provideGestionePatrimonialeModel(jalveLixManagerProvider.get(), rapportoSelezionatoManagerProvider.get());
  }

  public static ModelModule_ProvideGestionePatrimonialeModelFactory create(
      Provider<JalveLixManager> jalveLixManagerProvider,
      Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider) {
    // This is equivalent to the constructor and exists so that callers can build the factory
    // without using new.
    return new ModelModule_ProvideGestionePatrimonialeModelFactory(jalveLixManagerProvider, rapportoSelezionatoManagerProvider);
  }

  public static GarsavexAndRapportoHolder provideGestionePatrimonialeModel(
      JalveLixManager jalveLixManager,
      RapportoSelezionatoManager rapportoSelezionatoManager) {
    // A null holder from the module triggers NullPointerException with this message instead of
    // being returned.
    return Objects.requireNonNull(ScreenModelModule.provideGestionePatrimonialeModel(jalveLixManager, rapportoSelezionatoManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
