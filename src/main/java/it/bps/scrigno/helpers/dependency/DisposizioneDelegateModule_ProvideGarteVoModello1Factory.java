package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.DispositiveDelegatesModule;
import it.bps.scrigno.features.controllare.obtemex.delegates.GarteVoModello1Delegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies GarteVoModello1Delegates from a DispositiveManager and a LabelResolver. The providers
 * are kept as given and are first read in get().
 */
public final class DisposizioneDelegateModule_ProvideGarteVoModello1Factory implements Factory<GarteVoModello1Delegates> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<LabelResolver> resourceProvider;

  public DisposizioneDelegateModule_ProvideGarteVoModello1Factory(Provider<DispositiveManager> dispositiveManagerProvider, Provider<LabelResolver> resourceProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Every call queries both providers and calls DispositiveDelegatesModule.provideGarteVoModello1
   * again. Nothing is cached here, so separate calls may produce separate objects.
   */
  @Override
  public GarteVoModello1Delegates get() {
    return provideGarteVoModello1(dispositiveManagerProvider.get(), resourceProvider.get());
  }

  public static DisposizioneDelegateModule_ProvideGarteVoModello1Factory create(Provider<DispositiveManager> dispositiveManagerProvider, Provider<LabelResolver> resourceProvider) {
    return new DisposizioneDelegateModule_ProvideGarteVoModello1Factory(dispositiveManagerProvider, resourceProvider);
  }

  public static GarteVoModello1Delegates provideGarteVoModello1(DispositiveManager dispositiveManager, LabelResolver resource) {
    GarteVoModello1Delegates delegates = DispositiveDelegatesModule.provideGarteVoModello1(dispositiveManager, resource);
    // A null result is rejected with NullPointerException instead of being passed on.
    Objects.requireNonNull(delegates, "Cannot return null from a non-@Nullable @Provides method");
    return delegates;
  }
}
