/*
 * Builds BonificoTesorerieDelegates for Dagger from three providers: bonifico manager, dispositive
 * manager and label resolver. It hands them to the static
 * DispositiveDelegatesModule.provideBonificoTesorerieDelegates, so it holds no module instance.
 * Providers are stored at construction and only queried inside get(), and each call resolves them
 * afresh and builds through the module again.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.controllare.obtemex.delegates.BonificoTesorerieDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.bonifico.BonificoManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

import app.di.DispositiveDelegatesModule;

public final class DisposizioneDelegateModule_ProvideBonificoTesorerieDelegatesFactory implements Factory<BonificoTesorerieDelegates> {
  private final Provider<BonificoManager> bonificoManagerProvider;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public DisposizioneDelegateModule_ProvideBonificoTesorerieDelegatesFactory(
      Provider<BonificoManager> bonificoManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.bonificoManagerProvider = bonificoManagerProvider;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public BonificoTesorerieDelegates get() {
    // The bonifico manager comes before the dispositive manager here, matching the static method's
    // signature rather than the order used in the other delegate factories.
    return provideBonificoTesorerieDelegates(bonificoManagerProvider.get(), dispositiveManagerProvider.get(), labelResolverProvider.get());
  }

  public static DisposizioneDelegateModule_ProvideBonificoTesorerieDelegatesFactory create(
      Provider<BonificoManager> bonificoManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    // Performs no validation, so null providers are accepted here and only fail on the first
    // get().
    return new DisposizioneDelegateModule_ProvideBonificoTesorerieDelegatesFactory(bonificoManagerProvider, dispositiveManagerProvider, labelResolverProvider);
  }

  public static BonificoTesorerieDelegates provideBonificoTesorerieDelegates(
      BonificoManager bonificoManager, DispositiveManager dispositiveManager,
      LabelResolver resourceResolver) {
    // A null from the module becomes a NullPointerException with this message, so callers of get()
    // never receive null.
    return Objects.requireNonNull(DispositiveDelegatesModule.provideBonificoTesorerieDelegates(bonificoManager, dispositiveManager, resourceResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
