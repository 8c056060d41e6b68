/*
 * Supplies BonificoIstantaneoDelegates to Dagger by drawing five dependencies from their providers
 * and passing them to the static DispositiveDelegatesModule.provideBonificoIstantaneoDelegates, so
 * no module instance is needed. The constructor and create() only store the providers, and nothing
 * is resolved until get() runs. This class keeps no result, so each get() queries every provider
 * again and calls the module method again. The public static provideBonificoIstantaneoDelegates
 * can also be called with ready-made instances, skipping the providers, and it holds the null
 * check on the module's result.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.controllare.obtemex.delegates.BonificoIstantaneoDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.bonifico.BonificoManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;

import java.util.Objects;

import javax.inject.Provider;

import app.di.DispositiveDelegatesModule;
import app.pagare.callbacks.DisposizioneClickListener;

public final class DisposizioneDelegateModule_ProvideBonificoIstantaneoDelegatesFactory implements Factory<BonificoIstantaneoDelegates> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<BonificoManager> bonificoManagerProvider;

  private final Provider<OperazioniVelociManager> operazioniVelociManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  private final Provider<DisposizioneClickListener> clickListenerProvider;

  public DisposizioneDelegateModule_ProvideBonificoIstantaneoDelegatesFactory(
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
  public BonificoIstantaneoDelegates get() {
    // Java evaluates the five provider.get() calls left to right before the module method runs, so
    // if any provider throws, the module method is never reached.
    return provideBonificoIstantaneoDelegates(dispositiveManagerProvider.get(), bonificoManagerProvider.get(), operazioniVelociManagerProvider.get(), labelResolverProvider.get(), clickListenerProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order; it checks nothing, so a
   * null provider only fails with a NullPointerException when get() later dereferences it.
   */
  public static DisposizioneDelegateModule_ProvideBonificoIstantaneoDelegatesFactory create(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<BonificoManager> bonificoManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider,
      Provider<LabelResolver> labelResolverProvider,
      Provider<DisposizioneClickListener> clickListenerProvider) {
    return new DisposizioneDelegateModule_ProvideBonificoIstantaneoDelegatesFactory(dispositiveManagerProvider, bonificoManagerProvider, operazioniVelociManagerProvider, labelResolverProvider, clickListenerProvider);
  }

  public static BonificoIstantaneoDelegates provideBonificoIstantaneoDelegates(
      DispositiveManager dispositiveManager, BonificoManager bonificoManager,
      OperazioniVelociManager operazioniVelociManager, LabelResolver resourceResolver,
      DisposizioneClickListener clickListener) {
    // If the module method returns null, requireNonNull throws a NullPointerException with this
    // message at once, instead of letting the null reach whatever asked for the delegates.
    return Objects.requireNonNull(DispositiveDelegatesModule.provideBonificoIstantaneoDelegates(dispositiveManager, bonificoManager, operazioniVelociManager, resourceResolver, clickListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
