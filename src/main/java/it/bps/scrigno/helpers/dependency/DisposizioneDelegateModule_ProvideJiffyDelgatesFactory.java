/*
 * Turns DispositiveDelegatesModule.provideJiffyDelgates into a Dagger Factory for JiffyDelegates.
 * The two stored providers are read only inside get(). Their values go to the static
 * provideJiffyDelgates, which forwards them to the module and refuses to return null.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.DispositiveDelegatesModule;
import it.bps.scrigno.features.controllare.obtemex.delegates.JiffyDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

public final class DisposizioneDelegateModule_ProvideJiffyDelgatesFactory implements Factory<JiffyDelegates> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public DisposizioneDelegateModule_ProvideJiffyDelgatesFactory(Provider<DispositiveManager> dispositiveManagerProvider, Provider<LabelResolver> labelResolverProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public JiffyDelegates get() {
    // Each call asks both providers again and rebuilds through the module. No result is cached in
    // this class.
    return provideJiffyDelgates(dispositiveManagerProvider.get(), labelResolverProvider.get());
  }

  public static DisposizioneDelegateModule_ProvideJiffyDelgatesFactory create(Provider<DispositiveManager> dispositiveManagerProvider, Provider<LabelResolver> labelResolverProvider) {
    return new DisposizioneDelegateModule_ProvideJiffyDelgatesFactory(dispositiveManagerProvider, labelResolverProvider);
  }

  /**
   * Static, so a caller that already holds both objects can get the delegates without a factory
   * instance.
   */
  public static JiffyDelegates provideJiffyDelgates(DispositiveManager dispositiveManager, LabelResolver labelResolver) {
    JiffyDelegates delegates = DispositiveDelegatesModule.provideJiffyDelgates(dispositiveManager, labelResolver);
    // A null from the module ends in a NullPointerException with this message.
    Objects.requireNonNull(delegates, "Cannot return null from a non-@Nullable @Provides method");
    return delegates;
  }
}
