/*
 * Provides PagamentoUtenzaDelegates through Dagger's Factory interface. Two providers are stored
 * at construction. Each get() resolves a DispositiveManager and a LabelResolver and passes them to
 * the static providePagamentoUtenza. That method delegates to
 * DispositiveDelegatesModule.providePagamentoUtenza and guards against a null result.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.DispositiveDelegatesModule;
import it.bps.scrigno.features.controllare.obtemex.delegates.PagamentoUtenzaDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

public final class DisposizioneDelegateModule_ProvidePagamentoUtenzaFactory implements Factory<PagamentoUtenzaDelegates> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  /**
   * Neither provider is read or null-checked here. A null provider only shows up as a
   * NullPointerException in get().
   */
  public DisposizioneDelegateModule_ProvidePagamentoUtenzaFactory(Provider<DispositiveManager> dispositiveManagerProvider, Provider<LabelResolver> labelResolverProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public PagamentoUtenzaDelegates get() {
    // Manager first, resolver second, matching both Java's argument evaluation order and the
    // parameter order of providePagamentoUtenza.
    return providePagamentoUtenza(dispositiveManagerProvider.get(), labelResolverProvider.get());
  }

  public static DisposizioneDelegateModule_ProvidePagamentoUtenzaFactory create(Provider<DispositiveManager> dispositiveManagerProvider, Provider<LabelResolver> labelResolverProvider) {
    return new DisposizioneDelegateModule_ProvidePagamentoUtenzaFactory(dispositiveManagerProvider, labelResolverProvider);
  }

  public static PagamentoUtenzaDelegates providePagamentoUtenza(DispositiveManager dispositiveManager, LabelResolver labelResolver) {
    PagamentoUtenzaDelegates delegates = DispositiveDelegatesModule.providePagamentoUtenza(dispositiveManager, labelResolver);
    // A null from the module becomes a NullPointerException with this message.
    Objects.requireNonNull(delegates, "Cannot return null from a non-@Nullable @Provides method");
    return delegates;
  }
}
