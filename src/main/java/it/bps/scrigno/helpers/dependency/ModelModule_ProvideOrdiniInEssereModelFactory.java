/*
 * Produces the TimeSpanFilterState of app.garsavex.ordiniinessere from a JalveLixManager and a
 * TimeSpanFilterManager via ScreenModelModule.provideOrdiniInEssereModel. It takes the same two
 * inputs as the MovimentiDepositoTitoli factory but binds a different type with the same simple
 * name. Swapping the import would change which binding this factory satisfies.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.bps.scrigno.services.jalvelix.TimeSpanFilterManager;

import java.util.Objects;

import javax.inject.Provider;

import app.garsavex.ordiniinessere.TimeSpanFilterState;
import app.di.ScreenModelModule;

public final class ModelModule_ProvideOrdiniInEssereModelFactory implements Factory<TimeSpanFilterState> {
  private final Provider<JalveLixManager> jalveLixManagerProvider;

  private final Provider<TimeSpanFilterManager> timeSpanFilterManagerProvider;

  public ModelModule_ProvideOrdiniInEssereModelFactory(
      Provider<JalveLixManager> jalveLixManagerProvider,
      Provider<TimeSpanFilterManager> timeSpanFilterManagerProvider) {
    this.jalveLixManagerProvider = jalveLixManagerProvider;
    this.timeSpanFilterManagerProvider = timeSpanFilterManagerProvider;
  }

  @Override 
  public TimeSpanFilterState get() {  
    // Both providers are asked again on each call, JalveLixManager first, and the module method
    // runs each time.
    return provideOrdiniInEssereModel(jalveLixManagerProvider.get(), timeSpanFilterManagerProvider.get());
  }

  public static ModelModule_ProvideOrdiniInEssereModelFactory create(
      Provider<JalveLixManager> jalveLixManagerProvider,
      Provider<TimeSpanFilterManager> timeSpanFilterManagerProvider) {
    return new ModelModule_ProvideOrdiniInEssereModelFactory(jalveLixManagerProvider, timeSpanFilterManagerProvider);
  }

  public static TimeSpanFilterState provideOrdiniInEssereModel(
      JalveLixManager jalveLixManager,
      TimeSpanFilterManager timeSpanFilterManager) {
    TimeSpanFilterState model = ScreenModelModule.provideOrdiniInEssereModel(jalveLixManager, timeSpanFilterManager);
    // Turns a null from the module method into a NullPointerException with this message.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

}
