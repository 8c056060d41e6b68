/*
 * Makes RicaricaPayTvDelegates available as a Dagger Factory. The constructor records providers
 * for a DispositiveManager and a LabelResolver. get() reads both and passes the values to the
 * static provideRicaricaPayTvDelegates, which forwards to DispositiveDelegatesModule and rejects a
 * null return.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.DispositiveDelegatesModule;
import it.bps.scrigno.features.controllare.obtemex.delegates.RicaricaPayTvDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

public final class DisposizioneDelegateModule_ProvideRicaricaPayTvDelegatesFactory implements Factory<RicaricaPayTvDelegates> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public DisposizioneDelegateModule_ProvideRicaricaPayTvDelegatesFactory(Provider<DispositiveManager> dispositiveManagerProvider, Provider<LabelResolver> labelResolverProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public RicaricaPayTvDelegates get() {
    // The manager provider is read first. If it throws, the resolver provider and the module are
    // never called.
    return provideRicaricaPayTvDelegates(dispositiveManagerProvider.get(), labelResolverProvider.get());
  }

  public static DisposizioneDelegateModule_ProvideRicaricaPayTvDelegatesFactory create(Provider<DispositiveManager> dispositiveManagerProvider, Provider<LabelResolver> labelResolverProvider) {
    return new DisposizioneDelegateModule_ProvideRicaricaPayTvDelegatesFactory(dispositiveManagerProvider, labelResolverProvider);
  }

  /**
   * Static and stateless, so it can be called with existing arguments without building a factory.
   */
  public static RicaricaPayTvDelegates provideRicaricaPayTvDelegates(DispositiveManager dispositiveManager, LabelResolver labelResolver) {
    RicaricaPayTvDelegates delegates = DispositiveDelegatesModule.provideRicaricaPayTvDelegates(dispositiveManager, labelResolver);
    // Raises a NullPointerException with this message when the module returns null.
    Objects.requireNonNull(delegates, "Cannot return null from a non-@Nullable @Provides method");
    return delegates;
  }
}
