/*
 * Builds RavDelegates for Dagger via the Factory interface. Two providers are kept from
 * construction. get() draws a DispositiveManager and a LabelResolver from them and hands them to
 * the static provideRavDelegates, which calls DispositiveDelegatesModule.provideRavDelegates and
 * throws if that returns null.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.DispositiveDelegatesModule;
import it.bps.scrigno.features.controllare.obtemex.delegates.RavDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

public final class DisposizioneDelegateModule_ProvideRavDelegatesFactory implements Factory<RavDelegates> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;
  private final Provider<LabelResolver> labelResolverProvider;

  public DisposizioneDelegateModule_ProvideRavDelegatesFactory(Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public RavDelegates get() {
    // Each call re-reads both providers and re-invokes the module, so this class keeps no delegate
    // between calls.
    return provideRavDelegates(dispositiveManagerProvider.get(), labelResolverProvider.get());
  }

  /**
   * Same as calling the constructor, with no extra checks.
   */
  public static DisposizioneDelegateModule_ProvideRavDelegatesFactory create(
      Provider<DispositiveManager> dispositiveManagerProvider, Provider<LabelResolver> labelResolverProvider) {
    return new DisposizioneDelegateModule_ProvideRavDelegatesFactory(dispositiveManagerProvider, labelResolverProvider);
  }

  public static RavDelegates provideRavDelegates(DispositiveManager dispositiveManager, LabelResolver labelResolver) {
    RavDelegates delegates = DispositiveDelegatesModule.provideRavDelegates(dispositiveManager, labelResolver);
    // A null delegate leads to a NullPointerException with this message.
    Objects.requireNonNull(delegates, "Cannot return null from a non-@Nullable @Provides method");
    return delegates;
  }
}
