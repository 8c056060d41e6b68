/*
 * Produces F24Delegates through Dagger's Factory interface. Two providers are held from
 * construction. Each get() pulls a DispositiveManager and a LabelResolver and passes them to the
 * static provideF24Delegates, which calls DispositiveDelegatesModule.provideF24Delegates and
 * throws if it returns null.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.DispositiveDelegatesModule;
import it.bps.scrigno.features.controllare.obtemex.delegates.F24Delegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

public final class DisposizioneDelegateModule_ProvideF24DelegatesFactory implements Factory<F24Delegates> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public DisposizioneDelegateModule_ProvideF24DelegatesFactory(Provider<DispositiveManager> dispositiveManagerProvider, Provider<LabelResolver> labelResolverProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public F24Delegates get() {
    // No instance is kept between calls, so each get() queries both providers and the module
    // again. Whether repeated calls yield the same object depends on those, not on this class.
    return provideF24Delegates(dispositiveManagerProvider.get(), labelResolverProvider.get());
  }

  public static DisposizioneDelegateModule_ProvideF24DelegatesFactory create(Provider<DispositiveManager> dispositiveManagerProvider, Provider<LabelResolver> labelResolverProvider) {
    return new DisposizioneDelegateModule_ProvideF24DelegatesFactory(dispositiveManagerProvider, labelResolverProvider);
  }

  /**
   * Being static, it can be invoked with ready-made arguments and no factory instance.
   */
  public static F24Delegates provideF24Delegates(DispositiveManager dispositiveManager, LabelResolver labelResolver) {
    F24Delegates delegates = DispositiveDelegatesModule.provideF24Delegates(dispositiveManager, labelResolver);
    Objects.requireNonNull(delegates, "Cannot return null from a non-@Nullable @Provides method");
    return delegates;
  }
}
