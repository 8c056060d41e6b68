/*
 * Produces CbillDelegates from just a dispositive manager and a label resolver. get() resolves
 * both providers on every call and forwards them to the static
 * DispositiveDelegatesModule.provideCbillDelegates, whose result is checked for null.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.controllare.obtemex.delegates.CbillDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

import app.di.DispositiveDelegatesModule;

public final class DisposizioneDelegateModule_ProvideCbillDelegatesFactory implements Factory<CbillDelegates> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public DisposizioneDelegateModule_ProvideCbillDelegatesFactory(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public CbillDelegates get() {
    // The dispositive manager is resolved before the label resolver, and nothing is cached between
    // calls.
    return provideCbillDelegates(dispositiveManagerProvider.get(), labelResolverProvider.get());
  }

  public static DisposizioneDelegateModule_ProvideCbillDelegatesFactory create(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new DisposizioneDelegateModule_ProvideCbillDelegatesFactory(dispositiveManagerProvider, labelResolverProvider);
  }

  public static CbillDelegates provideCbillDelegates(DispositiveManager dispositiveManager,
      LabelResolver resourceResolver) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Objects.requireNonNull(DispositiveDelegatesModule.provideCbillDelegates(dispositiveManager, resourceResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
