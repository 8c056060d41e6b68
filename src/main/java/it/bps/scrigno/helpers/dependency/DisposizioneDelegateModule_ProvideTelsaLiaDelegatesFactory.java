/*
 * Builds a TelsaLiaDelegates on demand by taking one instance from each of four injected providers
 * and passing them, in a fixed order, to the static module method
 * DispositiveDelegatesModule.provideTelsaLiaDelegates. The graph first builds the factory with
 * create() or the constructor, then calls get(). get() hands off to the static
 * provideTelsaLiaDelegates, which can also be called directly when the four dependencies are
 * already at hand. A null from the module method becomes a NullPointerException, so get() never
 * returns null.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.controllare.obtemex.delegates.TelsaLiaDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;

import java.util.Objects;

import javax.inject.Provider;

import app.pagare.callbacks.DisposizioneClickListener;
import app.di.DispositiveDelegatesModule;

/**
 * Supplies TelsaLiaDelegates through DispositiveDelegatesModule. It keeps providers
 * rather than instances and caches nothing, so every get() asks all four providers again and calls
 * the module method again.
 */
public final class DisposizioneDelegateModule_ProvideTelsaLiaDelegatesFactory implements Factory<TelsaLiaDelegates> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<OperazioniVelociManager> operazioniVelociManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  private final Provider<DisposizioneClickListener> clickListenerProvider;

  public DisposizioneDelegateModule_ProvideTelsaLiaDelegatesFactory(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider,
      Provider<LabelResolver> labelResolverProvider,
      Provider<DisposizioneClickListener> clickListenerProvider) {
    // The providers are only stored here and none is invoked, so building the factory is cheap and
    // cannot fail on a missing dependency until get() runs.
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.operazioniVelociManagerProvider = operazioniVelociManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
    this.clickListenerProvider = clickListenerProvider;
  }

  @Override
  public TelsaLiaDelegates get() {
    // The arguments follow the module method's parameter order: manager, quick-operations manager,
    // label resolver, click listener.
    return provideTelsaLiaDelegates(dispositiveManagerProvider.get(), operazioniVelociManagerProvider.get(), labelResolverProvider.get(), clickListenerProvider.get());
  }

  /**
   * Has the same effect as the public constructor.
   */
  public static DisposizioneDelegateModule_ProvideTelsaLiaDelegatesFactory create(
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider,
      Provider<LabelResolver> labelResolverProvider,
      Provider<DisposizioneClickListener> clickListenerProvider) {
    return new DisposizioneDelegateModule_ProvideTelsaLiaDelegatesFactory(dispositiveManagerProvider, operazioniVelociManagerProvider, labelResolverProvider, clickListenerProvider);
  }

  public static TelsaLiaDelegates provideTelsaLiaDelegates(
      DispositiveManager dispositiveManager, OperazioniVelociManager operazioniVelociManager,
      LabelResolver labelResolver, DisposizioneClickListener clickListener) {
    // Fails fast with a NullPointerException carrying this message if the module returns null.
    return Objects.requireNonNull(DispositiveDelegatesModule.provideTelsaLiaDelegates(dispositiveManager, operazioniVelociManager, labelResolver, clickListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
