/*
 * Supplies BonificoAgevolazioniDelegates by taking a DispositiveManager and a LabelResolver from
 * two providers and passing them to DispositiveDelegatesModule.provideBonificoAgevolazioni. The
 * module method is static, so no module instance is stored, and the static
 * provideBonificoAgevolazioni here adds only the null check.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.DispositiveDelegatesModule;

import it.bps.scrigno.features.controllare.obtemex.delegates.BonificoAgevolazioniDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Depends only on its two providers, which are asked again on every get().
 */
public final class DisposizioneDelegateModule_ProvideBonificoAgevolazioniFactory implements Factory<BonificoAgevolazioniDelegates> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public DisposizioneDelegateModule_ProvideBonificoAgevolazioniFactory(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public BonificoAgevolazioniDelegates get() {
    // Arguments are evaluated left to right, so dispositiveManagerProvider is resolved first. If
    // it throws, labelResolverProvider is never called.
    return provideBonificoAgevolazioni(dispositiveManagerProvider.get(), labelResolverProvider.get());
  }

  public static BonificoAgevolazioniDelegates provideBonificoAgevolazioni(
      DispositiveManager dispositiveManager, LabelResolver resourceResolver) {
    // requireNonNull throws a NullPointerException with this message on a null result.
    return Objects.requireNonNull(DispositiveDelegatesModule.provideBonificoAgevolazioni(dispositiveManager, resourceResolver), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DisposizioneDelegateModule_ProvideBonificoAgevolazioniFactory create(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new DisposizioneDelegateModule_ProvideBonificoAgevolazioniFactory(dispositiveManagerProvider, labelResolverProvider);
  }
}
