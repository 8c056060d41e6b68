/*
 * Produces the TimeSpanFilterState imported from jalvelix.depositotitoli.view.movimenti. It pulls
 * a JalveLixManager and a TimeSpanFilterManager from their providers and passes them to
 * ScreenModelModule.provideMovimentiDepositoTitoliModel. The OrdiniInEssere factory builds a
 * TimeSpanFilterState from another package out of the same two manager types, so the import
 * decides which type this factory binds.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.bps.scrigno.services.jalvelix.TimeSpanFilterManager;

import java.util.Objects;

import javax.inject.Provider;

import jalvelix.depositotitoli.view.movimenti.TimeSpanFilterState;
import app.di.ScreenModelModule;

public final class ModelModule_ProvideMovimentiDepositoTitoliModelFactory implements Factory<TimeSpanFilterState> {
  private final Provider<JalveLixManager> jalveLixManagerProvider;

  private final Provider<TimeSpanFilterManager> timeSpanFilterManagerProvider;

  public ModelModule_ProvideMovimentiDepositoTitoliModelFactory(
      Provider<JalveLixManager> jalveLixManagerProvider,
      Provider<TimeSpanFilterManager> timeSpanFilterManagerProvider) {
    this.jalveLixManagerProvider = jalveLixManagerProvider;
    this.timeSpanFilterManagerProvider = timeSpanFilterManagerProvider;
  }

  @Override 
  public TimeSpanFilterState get() {  
    // Each call re-reads both providers, JalveLixManager first, and returns whatever the module
    // method produces. No value is kept between calls.
    return provideMovimentiDepositoTitoliModel(jalveLixManagerProvider.get(), timeSpanFilterManagerProvider.get());
  }

  public static ModelModule_ProvideMovimentiDepositoTitoliModelFactory create(
      Provider<JalveLixManager> jalveLixManagerProvider,
      Provider<TimeSpanFilterManager> timeSpanFilterManagerProvider) {
    return new ModelModule_ProvideMovimentiDepositoTitoliModelFactory(jalveLixManagerProvider, timeSpanFilterManagerProvider);
  }

  public static TimeSpanFilterState provideMovimentiDepositoTitoliModel(
      JalveLixManager jalveLixManager,
      TimeSpanFilterManager timeSpanFilterManager) {
    TimeSpanFilterState model = ScreenModelModule.provideMovimentiDepositoTitoliModel(jalveLixManager, timeSpanFilterManager);
    // A null result fails here with NullPointerException instead of reaching the caller.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

}
