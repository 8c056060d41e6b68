/*
 * Feeds BollettinoPostaleDelegates to injection sites. get() resolves a SymerixManager and a
 * LabelResolver from its two providers and passes them to provideBollettinoPostaleDelegates, which
 * forwards them to DispositiveDelegatesModule and rejects a null result. The providers are stored
 * at construction and asked again on each get(), so any caching is up to them.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.DispositiveDelegatesModule;

import it.bps.scrigno.features.controllare.obtemex.delegates.BollettinoPostaleDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.symerix.SymerixManager;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies BollettinoPostaleDelegates from a SymerixManager and a LabelResolver through a
 * static DispositiveDelegatesModule method. No module instance is kept.
 */
public final class DisposizioneDelegateModule_ProvideBollettinoPostaleDelegatesFactory implements Factory<BollettinoPostaleDelegates> {
  private final Provider<SymerixManager> symerixManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs. A
   * null provider fails only there, with a NullPointerException.
   */
  public DisposizioneDelegateModule_ProvideBollettinoPostaleDelegatesFactory(
      Provider<SymerixManager> symerixManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.symerixManagerProvider = symerixManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public BollettinoPostaleDelegates get() {
    // symerixManagerProvider is resolved before labelResolverProvider on every call. An exception in
    // the first leaves the second unasked.
    return provideBollettinoPostaleDelegates(symerixManagerProvider.get(), labelResolverProvider.get());
  }

  public static BollettinoPostaleDelegates provideBollettinoPostaleDelegates(
      SymerixManager symerixManager, LabelResolver resourceResolver) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching the injection site.
    return Objects.requireNonNull(DispositiveDelegatesModule.provideBollettinoPostaleDelegates(symerixManager, resourceResolver), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DisposizioneDelegateModule_ProvideBollettinoPostaleDelegatesFactory create(
      Provider<SymerixManager> symerixManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new DisposizioneDelegateModule_ProvideBollettinoPostaleDelegatesFactory(symerixManagerProvider, labelResolverProvider);
  }
}
