/*
 * Supplies MavDelegates as a Dagger Factory. It takes a MavManager rather than a
 * DispositiveManager, alongside a LabelResolver. get() reads both providers and passes the values
 * to the static provideMavDelegates, which calls DispositiveDelegatesModule.provideMavDelegates
 * and throws on a null result.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.DispositiveDelegatesModule;
import it.bps.scrigno.features.controllare.obtemex.delegates.MavDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.mav.MavManager;

import java.util.Objects;

import javax.inject.Provider;

public final class DisposizioneDelegateModule_ProvideMavDelegatesFactory implements Factory<MavDelegates> {
  private final Provider<MavManager> mavManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public DisposizioneDelegateModule_ProvideMavDelegatesFactory(Provider<MavManager> mavManagerProvider, Provider<LabelResolver> labelResolverProvider) {
    this.mavManagerProvider = mavManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public MavDelegates get() {
    // The MavManager provider is read before the LabelResolver provider, following Java's
    // left-to-right argument evaluation. If the first throws, the second is never read.
    return provideMavDelegates(mavManagerProvider.get(), labelResolverProvider.get());
  }

  public static DisposizioneDelegateModule_ProvideMavDelegatesFactory create(Provider<MavManager> mavManagerProvider, Provider<LabelResolver> labelResolverProvider) {
    return new DisposizioneDelegateModule_ProvideMavDelegatesFactory(mavManagerProvider, labelResolverProvider);
  }

  public static MavDelegates provideMavDelegates(MavManager mavManager, LabelResolver labelResolver) {
    MavDelegates delegates = DispositiveDelegatesModule.provideMavDelegates(mavManager, labelResolver);
    // Throws NullPointerException with this message if the module yields null.
    Objects.requireNonNull(delegates, "Cannot return null from a non-@Nullable @Provides method");
    return delegates;
  }
}
