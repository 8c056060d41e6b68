/*
 * Exposes DispositiveDelegatesModule.providePagamentoSpontaneo as a Dagger Factory of
 * PagamentoSpontaneoDelegates. The constructor and create() only capture two providers. get()
 * obtains a DispositiveManager and a LabelResolver from them and feeds the static
 * providePagamentoSpontaneo, which forwards to the module and rejects null.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.DispositiveDelegatesModule;
import it.bps.scrigno.features.controllare.obtemex.delegates.PagamentoSpontaneoDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

public final class DisposizioneDelegateModule_ProvidePagamentoSpontaneoFactory implements Factory<PagamentoSpontaneoDelegates> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public DisposizioneDelegateModule_ProvidePagamentoSpontaneoFactory(Provider<DispositiveManager> dispositiveManagerProvider, Provider<LabelResolver> labelResolverProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public PagamentoSpontaneoDelegates get() {
    // Nothing is memoized, so every call re-queries both providers and calls the module again. Any
    // reuse of a single instance has to come from the providers or the module.
    return providePagamentoSpontaneo(dispositiveManagerProvider.get(), labelResolverProvider.get());
  }

  public static DisposizioneDelegateModule_ProvidePagamentoSpontaneoFactory create(Provider<DispositiveManager> dispositiveManagerProvider, Provider<LabelResolver> labelResolverProvider) {
    return new DisposizioneDelegateModule_ProvidePagamentoSpontaneoFactory(dispositiveManagerProvider, labelResolverProvider);
  }

  public static PagamentoSpontaneoDelegates providePagamentoSpontaneo(DispositiveManager dispositiveManager, LabelResolver labelResolver) {
    PagamentoSpontaneoDelegates delegates = DispositiveDelegatesModule.providePagamentoSpontaneo(dispositiveManager, labelResolver);
    // Fails with a NullPointerException carrying this message when the module returns null.
    Objects.requireNonNull(delegates, "Cannot return null from a non-@Nullable @Provides method");
    return delegates;
  }
}
