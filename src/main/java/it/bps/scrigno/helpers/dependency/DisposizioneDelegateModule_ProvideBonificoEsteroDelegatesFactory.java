/*
 * Supplies BonificoEsteroDelegates from a DispositiveManager and a LabelResolver, taken from two
 * providers and passed to the static DispositiveDelegatesModule.provideBonificoEsteroDelegates. No
 * module instance is kept and no result is cached, so every get() resolves both providers and
 * calls the module method again.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.DispositiveDelegatesModule;

import it.bps.scrigno.features.controllare.obtemex.delegates.BonificoEsteroDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

public final class DisposizioneDelegateModule_ProvideBonificoEsteroDelegatesFactory implements Factory<BonificoEsteroDelegates> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public DisposizioneDelegateModule_ProvideBonificoEsteroDelegatesFactory(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public BonificoEsteroDelegates get() {
    // dispositiveManagerProvider is resolved before labelResolverProvider. If the first throws,
    // the second is never called.
    return provideBonificoEsteroDelegates(dispositiveManagerProvider.get(), labelResolverProvider.get());
  }

  public static BonificoEsteroDelegates provideBonificoEsteroDelegates(
      DispositiveManager dispositiveManager, LabelResolver resourceResolver) {
    // A null from the module becomes a NullPointerException with this message.
    return Objects.requireNonNull(DispositiveDelegatesModule.provideBonificoEsteroDelegates(dispositiveManager, resourceResolver), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static DisposizioneDelegateModule_ProvideBonificoEsteroDelegatesFactory create(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new DisposizioneDelegateModule_ProvideBonificoEsteroDelegatesFactory(dispositiveManagerProvider, labelResolverProvider);
  }
}
