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

  private final Provider<LabelResolver> labelResolverProvider;

  public DisposizioneDelegateModule_ProvideGarteVoModello1Factory(Provider<DispositiveManager> dispositiveManagerProvider, Provider<LabelResolver> labelResolverProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  /**
   * Every call queries both providers and calls DispositiveDelegatesModule.provideGarteVoModello1
   * again. Nothing is cached here, so separate calls may produce separate objects.
   */
  @Override
  public GarteVoModello1Delegates get() {
    return provideGarteVoModello1(dispositiveManagerProvider.get(), labelResolverProvider.get());
  }

  public static DisposizioneDelegateModule_ProvideGarteVoModello1Factory create(Provider<DispositiveManager> dispositiveManagerProvider, Provider<LabelResolver> labelResolverProvider) {
    return new DisposizioneDelegateModule_ProvideGarteVoModello1Factory(dispositiveManagerProvider, labelResolverProvider);
  }

  public static GarteVoModello1Delegates provideGarteVoModello1(DispositiveManager dispositiveManager, LabelResolver labelResolver) {
    GarteVoModello1Delegates delegates = DispositiveDelegatesModule.provideGarteVoModello1(dispositiveManager, labelResolver);
    // A null result is rejected with NullPointerException instead of being passed on.
    Objects.requireNonNull(delegates, "Cannot return null from a non-@Nullable @Provides method");
    return delegates;
  }
}
