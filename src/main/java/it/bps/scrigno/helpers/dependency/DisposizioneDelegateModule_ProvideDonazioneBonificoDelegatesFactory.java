/*
 * Builds DonazioneBonificoDelegates on demand for Dagger's Factory contract. The constructor only
 * stores two providers. On each call, get() reads a DispositiveManager and a LabelResolver from
 * them and hands both to the static provideDonazioneBonificoDelegates. That method forwards to
 * DispositiveDelegatesModule and rejects a null result.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.DispositiveDelegatesModule;
import it.bps.scrigno.features.controllare.obtemex.delegates.DonazioneBonificoDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

public final class DisposizioneDelegateModule_ProvideDonazioneBonificoDelegatesFactory implements Factory<DonazioneBonificoDelegates> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public DisposizioneDelegateModule_ProvideDonazioneBonificoDelegatesFactory(Provider<DispositiveManager> dispositiveManagerProvider, Provider<LabelResolver> labelResolverProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public DonazioneBonificoDelegates get() {
    // Java evaluates arguments left to right, so the manager provider is read before the resolver.
    // If either throws, the module method is never reached.
    return provideDonazioneBonificoDelegates(dispositiveManagerProvider.get(), labelResolverProvider.get());
  }

  public static DisposizioneDelegateModule_ProvideDonazioneBonificoDelegatesFactory create(Provider<DispositiveManager> dispositiveManagerProvider, Provider<LabelResolver> labelResolverProvider) {
    return new DisposizioneDelegateModule_ProvideDonazioneBonificoDelegatesFactory(dispositiveManagerProvider, labelResolverProvider);
  }

  public static DonazioneBonificoDelegates provideDonazioneBonificoDelegates(DispositiveManager dispositiveManager, LabelResolver labelResolver) {
    DonazioneBonificoDelegates delegates = DispositiveDelegatesModule.provideDonazioneBonificoDelegates(dispositiveManager, labelResolver);
    // A null from the module method ends here as a NullPointerException with this message, so null
    // is never returned.
    Objects.requireNonNull(delegates, "Cannot return null from a non-@Nullable @Provides method");
    return delegates;
  }
}
