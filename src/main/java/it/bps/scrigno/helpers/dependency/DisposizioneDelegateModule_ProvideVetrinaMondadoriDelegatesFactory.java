/*
 * Builds a VetrinaMondadoriDelegates on each get() call by pulling a DispositiveManager and a
 * LabelResolver from their providers and passing them to
 * DispositiveDelegatesModule.provideVetrinaMondadoriDelegates. The static provide method holds the
 * null check and can be called without a factory instance.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.controllare.obtemex.delegates.VetrinaMondadoriDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

import app.di.DispositiveDelegatesModule;

/**
 * Holds only providers, so a fresh value is fetched from each of them on every get().
 */
public final class DisposizioneDelegateModule_ProvideVetrinaMondadoriDelegatesFactory implements Factory<VetrinaMondadoriDelegates> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public DisposizioneDelegateModule_ProvideVetrinaMondadoriDelegatesFactory(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public VetrinaMondadoriDelegates get() {
    // The manager comes first and the label resolver second, matching the module method's
    // signature.
    return provideVetrinaMondadoriDelegates(dispositiveManagerProvider.get(), labelResolverProvider.get());
  }

  public static DisposizioneDelegateModule_ProvideVetrinaMondadoriDelegatesFactory create(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new DisposizioneDelegateModule_ProvideVetrinaMondadoriDelegatesFactory(dispositiveManagerProvider, labelResolverProvider);
  }

  public static VetrinaMondadoriDelegates provideVetrinaMondadoriDelegates(
      DispositiveManager dispositiveManager, LabelResolver labelResolver) {
    // A null result from the module method raises a NullPointerException here instead of reaching
    // the injection site.
    return Objects.requireNonNull(DispositiveDelegatesModule.provideVetrinaMondadoriDelegates(dispositiveManager, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
