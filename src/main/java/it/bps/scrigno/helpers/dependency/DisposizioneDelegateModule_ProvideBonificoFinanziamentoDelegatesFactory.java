/*
 * Supplies BonificoFinanziamentoDelegates by passing a DispositiveManager and a LabelResolver to
 * the static DispositiveDelegatesModule.provideBonificoFinanziamentoDelegates. The factory holds
 * only the two providers, with no module instance and no cached value, so each request reaches the
 * module method again.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.DispositiveDelegatesModule;

import it.bps.scrigno.features.controllare.obtemex.delegates.BonificoFinanziamentoDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

public final class DisposizioneDelegateModule_ProvideBonificoFinanziamentoDelegatesFactory implements Factory<BonificoFinanziamentoDelegates> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  /**
   * The providers are stored without being called, so building the factory resolves nothing. A
   * null provider surfaces as a NullPointerException only when get() runs.
   */
  public DisposizioneDelegateModule_ProvideBonificoFinanziamentoDelegatesFactory(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public BonificoFinanziamentoDelegates get() {
    // Both providers are resolved on every get(), left to right. A failure in
    // dispositiveManagerProvider leaves labelResolverProvider unasked.
    return provideBonificoFinanziamentoDelegates(dispositiveManagerProvider.get(), labelResolverProvider.get());
  }

  /**
   * Usable without a factory when both inputs are already at hand. The LabelResolver arrives as
   * resourceResolver and goes to the module unchanged.
   */
  public static BonificoFinanziamentoDelegates provideBonificoFinanziamentoDelegates(
      DispositiveManager dispositiveManager, LabelResolver resourceResolver) {
    // A null result throws a NullPointerException with this message.
    return Objects.requireNonNull(DispositiveDelegatesModule.provideBonificoFinanziamentoDelegates(dispositiveManager, resourceResolver), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DisposizioneDelegateModule_ProvideBonificoFinanziamentoDelegatesFactory create(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new DisposizioneDelegateModule_ProvideBonificoFinanziamentoDelegatesFactory(dispositiveManagerProvider, labelResolverProvider);
  }
}
