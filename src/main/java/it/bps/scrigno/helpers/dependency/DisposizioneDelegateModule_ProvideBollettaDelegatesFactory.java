/*
 * Supplies BollettaDelegates by resolving a DispositiveManager and a LabelResolver and passing
 * them to the static DispositiveDelegatesModule.provideBollettaDelegates. No module instance is
 * held, because the provider method is static. Nothing is cached, so every get() resolves both
 * providers and calls the module method again.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.DispositiveDelegatesModule;

import it.bps.scrigno.features.controllare.obtemex.delegates.BollettaDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

public final class DisposizioneDelegateModule_ProvideBollettaDelegatesFactory implements Factory<BollettaDelegates> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public DisposizioneDelegateModule_ProvideBollettaDelegatesFactory(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public BollettaDelegates get() {
    // Both providers are resolved on each call, left to right: dispositiveManagerProvider first,
    // then labelResolverProvider.
    return provideBollettaDelegates(dispositiveManagerProvider.get(), labelResolverProvider.get());
  }

  /**
   * The LabelResolver is named resourceResolver here and passed unchanged as the module's second
   * argument. Callers that already hold both inputs can use this static method directly.
   */
  public static BollettaDelegates provideBollettaDelegates(
      DispositiveManager dispositiveManager, LabelResolver resourceResolver) {
    // A null result raises a NullPointerException with this message.
    return Objects.requireNonNull(DispositiveDelegatesModule.provideBollettaDelegates(dispositiveManager, resourceResolver), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DisposizioneDelegateModule_ProvideBollettaDelegatesFactory create(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new DisposizioneDelegateModule_ProvideBollettaDelegatesFactory(dispositiveManagerProvider, labelResolverProvider);
  }
}
