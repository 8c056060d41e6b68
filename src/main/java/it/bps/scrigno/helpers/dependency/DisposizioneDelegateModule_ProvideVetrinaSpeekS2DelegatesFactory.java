/*
 * Builds a VetrinaSpeekS2Delegates on each get() call by pulling a DispositiveManager and a
 * LabelResolver from their providers and passing them to
 * DispositiveDelegatesModule.provideVetrinaSpeekS2Delegates. The static provide method holds the
 * null check and is usable without a factory instance.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.controllare.obtemex.delegates.VetrinaSpeekS2Delegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

import app.di.DispositiveDelegatesModule;

/**
 * Holds providers rather than instances, so each get() asks both providers again.
 */
public final class DisposizioneDelegateModule_ProvideVetrinaSpeekS2DelegatesFactory implements Factory<VetrinaSpeekS2Delegates> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public DisposizioneDelegateModule_ProvideVetrinaSpeekS2DelegatesFactory(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public VetrinaSpeekS2Delegates get() {
    // No result is cached, so repeated calls run the module method again each time.
    return provideVetrinaSpeekS2Delegates(dispositiveManagerProvider.get(), labelResolverProvider.get());
  }

  public static DisposizioneDelegateModule_ProvideVetrinaSpeekS2DelegatesFactory create(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new DisposizioneDelegateModule_ProvideVetrinaSpeekS2DelegatesFactory(dispositiveManagerProvider, labelResolverProvider);
  }

  public static VetrinaSpeekS2Delegates provideVetrinaSpeekS2Delegates(
      DispositiveManager dispositiveManager, LabelResolver labelResolver) {
    // If the module method returns null, this throws a NullPointerException here, at the point of
    // creation.
    return Objects.requireNonNull(DispositiveDelegatesModule.provideVetrinaSpeekS2Delegates(dispositiveManager, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
