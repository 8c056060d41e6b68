/*
 * Wraps DispositiveDelegatesModule.provideGarteVoDelegates as a Dagger Factory. Either create() or
 * the constructor captures the providers, and get() resolves them into concrete arguments. The
 * static provideGarteVoDelegates then makes the module call and checks for null, so a null result
 * fails at once instead of reaching consumers.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.DispositiveDelegatesModule;
import it.bps.scrigno.features.controllare.obtemex.delegates.GarteVoDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.gartevo.GarteVoManager;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies GarteVoDelegates from three collaborators: DispositiveManager, LabelResolver, and
 * GarteVoManager. Only the providers are held, and none is queried at construction.
 */
public final class DisposizioneDelegateModule_ProvideGarteVoDelegatesFactory implements Factory<GarteVoDelegates> {
  /**
   * These three fields are final and assigned once in the constructor. None is null-checked, so a
   * null provider fails only when get() dereferences it.
   */
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  private final Provider<GarteVoManager> garteVoManagerProvider;

  public DisposizioneDelegateModule_ProvideGarteVoDelegatesFactory(Provider<DispositiveManager> dispositiveManagerProvider, Provider<LabelResolver> labelResolverProvider, Provider<GarteVoManager> garteVoManagerProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
    this.garteVoManagerProvider = garteVoManagerProvider;
  }

  /**
   * The three providers are queried left to right on every call: manager, resolver, then
   * GarteVoManager. No result is kept, so reuse depends on external scoping.
   */
  @Override
  public GarteVoDelegates get() {
    return provideGarteVoDelegates(dispositiveManagerProvider.get(), labelResolverProvider.get(), garteVoManagerProvider.get());
  }

  /**
   * Equivalent to the public constructor, with no added validation or caching.
   */
  public static DisposizioneDelegateModule_ProvideGarteVoDelegatesFactory create(Provider<DispositiveManager> dispositiveManagerProvider, Provider<LabelResolver> labelResolverProvider, Provider<GarteVoManager> garteVoManagerProvider) {
    return new DisposizioneDelegateModule_ProvideGarteVoDelegatesFactory(dispositiveManagerProvider, labelResolverProvider, garteVoManagerProvider);
  }

  public static GarteVoDelegates provideGarteVoDelegates(DispositiveManager dispositiveManager, LabelResolver labelResolver, GarteVoManager garteVoManager) {
    GarteVoDelegates delegates = DispositiveDelegatesModule.provideGarteVoDelegates(dispositiveManager, labelResolver, garteVoManager);
    // Throws NullPointerException with this message when the module returns null. The three
    // arguments themselves are not checked here.
    Objects.requireNonNull(delegates, "Cannot return null from a non-@Nullable @Provides method");
    return delegates;
  }
}
