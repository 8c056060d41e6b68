/*
 * Supplies DrateTiaDelegates by resolving a DispositiveManager, a LabelResolver and a
 * DrateTiaManager, handing them to DispositiveDelegatesModule.provideDrateTiaDelegates and
 * rejecting a null result. Only the three providers are held, and each get() asks all of them and
 * the module method again.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.DispositiveDelegatesModule;

import it.bps.scrigno.features.controllare.obtemex.delegates.DrateTiaDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dratetia.DrateTiaManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies DrateTiaDelegates from three inputs through a static DispositiveDelegatesModule
 * method. The field order matches the argument order of the constructor and of create().
 */
public final class DisposizioneDelegateModule_ProvideDrateTiaDelegatesFactory implements Factory<DrateTiaDelegates> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  private final Provider<DrateTiaManager> drateTiaManagerProvider;

  /**
   * Stores the three providers without calling them, so a null one fails only at get().
   */
  public DisposizioneDelegateModule_ProvideDrateTiaDelegatesFactory(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider, Provider<DrateTiaManager> drateTiaManagerProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
    this.drateTiaManagerProvider = drateTiaManagerProvider;
  }

  @Override
  public DrateTiaDelegates get() {
    // Providers are called left to right: dispositiveManagerProvider, then labelResolverProvider,
    // then drateTiaManagerProvider. An exception from one leaves the later ones and the module
    // method uncalled.
    return provideDrateTiaDelegates(dispositiveManagerProvider.get(), labelResolverProvider.get(), drateTiaManagerProvider.get());
  }

  /**
   * Can be called directly with the three values. The LabelResolver goes to the module as its
   * second argument, under the name resourceResolver.
   */
  public static DrateTiaDelegates provideDrateTiaDelegates(
      DispositiveManager dispositiveManager, LabelResolver resourceResolver,
      DrateTiaManager drateTiaManager) {
    // A null from the module throws a NullPointerException with this message.
    return Objects.requireNonNull(DispositiveDelegatesModule.provideDrateTiaDelegates(dispositiveManager, resourceResolver, drateTiaManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DisposizioneDelegateModule_ProvideDrateTiaDelegatesFactory create(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider, Provider<DrateTiaManager> drateTiaManagerProvider) {
    return new DisposizioneDelegateModule_ProvideDrateTiaDelegatesFactory(dispositiveManagerProvider, labelResolverProvider, drateTiaManagerProvider);
  }
}
