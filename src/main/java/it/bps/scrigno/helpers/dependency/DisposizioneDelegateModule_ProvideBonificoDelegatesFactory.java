/*
 * Supplies a DisposizioneDataSource built from five dependencies. get() resolves a
 * DispositiveManager, a BonificoManager, an OperazioniVelociManager, a LabelResolver and a
 * DisposizioneClickListener from their providers and hands them to the static
 * DispositiveDelegatesModule.provideBonificoDelegates. The value is exposed only as a
 * DisposizioneDataSource, whatever concrete type the module returns. Nothing is cached and no
 * module instance is kept, so each get() resolves all five providers and calls the module method
 * again.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.bonifico.BonificoManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;

import java.util.Objects;

import javax.inject.Provider;

import app.obtemex.data.DisposizioneDataSource;
import app.di.DispositiveDelegatesModule;
import app.pagare.callbacks.DisposizioneClickListener;

public final class DisposizioneDelegateModule_ProvideBonificoDelegatesFactory implements Factory<DisposizioneDataSource> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<BonificoManager> bonificoManagerProvider;

  private final Provider<OperazioniVelociManager> operazioniVelociManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  /**
   * clickListenerProvider is resolved like the others on each get(), so the listener passed in is
   * whatever that provider returns at that moment.
   */
  private final Provider<DisposizioneClickListener> clickListenerProvider;

  /**
   * The parameter order matches the argument order in get() and in the static method. The five
   * provider types all differ, so a call with arguments in the wrong order fails to compile.
   */
  public DisposizioneDelegateModule_ProvideBonificoDelegatesFactory(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<BonificoManager> bonificoManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider,
      Provider<LabelResolver> labelResolverProvider,
      Provider<DisposizioneClickListener> clickListenerProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.bonificoManagerProvider = bonificoManagerProvider;
    this.operazioniVelociManagerProvider = operazioniVelociManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
    this.clickListenerProvider = clickListenerProvider;
  }

  @Override
  public DisposizioneDataSource get() {
    // Arguments are evaluated left to right. An exception from any provider stops the later
    // providers and the module method from being called.
    return provideBonificoDelegates(dispositiveManagerProvider.get(), bonificoManagerProvider.get(), operazioniVelociManagerProvider.get(), labelResolverProvider.get(), clickListenerProvider.get());
  }

  public static DisposizioneDataSource provideBonificoDelegates(
      DispositiveManager dispositiveManager, BonificoManager bonificoManager,
      OperazioniVelociManager operazioniVelociManager, LabelResolver resourceResolver,
      DisposizioneClickListener clickListener) {
    // A null result throws a NullPointerException with this message.
    return Objects.requireNonNull(DispositiveDelegatesModule.provideBonificoDelegates(dispositiveManager, bonificoManager, operazioniVelociManager, resourceResolver, clickListener), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DisposizioneDelegateModule_ProvideBonificoDelegatesFactory create(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<BonificoManager> bonificoManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider,
      Provider<LabelResolver> labelResolverProvider,
      Provider<DisposizioneClickListener> clickListenerProvider) {
    return new DisposizioneDelegateModule_ProvideBonificoDelegatesFactory(dispositiveManagerProvider, bonificoManagerProvider, operazioniVelociManagerProvider, labelResolverProvider, clickListenerProvider);
  }
}
