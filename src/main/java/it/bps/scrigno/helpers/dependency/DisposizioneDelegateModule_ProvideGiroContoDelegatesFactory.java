/*
 * Creates GiroContoDelegates on request as a Dagger Factory. Construction captures four providers
 * without reading them. get() resolves each one and passes the results to the static
 * provideGiroContoDelegates, which calls DispositiveDelegatesModule.provideGiroContoDelegates and
 * rejects a null return.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.DispositiveDelegatesModule;
import app.pagare.callbacks.DisposizioneClickListener;
import it.bps.scrigno.features.controllare.obtemex.delegates.GiroContoDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies GiroContoDelegates from four collaborators: DispositiveManager, LabelResolver, a
 * DisposizioneClickListener and OperazioniVelociManager.
 */
public final class DisposizioneDelegateModule_ProvideGiroContoDelegatesFactory implements Factory<GiroContoDelegates> {
  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  /**
   * The click listener comes through a provider like the managers, so it is read at each get()
   * rather than fixed when the factory is built.
   */
  private final Provider<DisposizioneClickListener> clickListenerProvider;

  private final Provider<OperazioniVelociManager> operazioniVelociManagerProvider;

  public DisposizioneDelegateModule_ProvideGiroContoDelegatesFactory(Provider<DispositiveManager> dispositiveManagerProvider, 	Provider<LabelResolver> labelResolverProvider, 	Provider<DisposizioneClickListener> clickListenerProvider, 	Provider<OperazioniVelociManager> operazioniVelociManagerProvider) {
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
    this.clickListenerProvider = clickListenerProvider;
    this.operazioniVelociManagerProvider = operazioniVelociManagerProvider;
  }

  @Override
  public GiroContoDelegates get() {
    // Argument order must match the module method's parameters: manager, resolver, click listener,
    // then OperazioniVelociManager. The four providers are read in that same order, and an
    // exception from one skips the rest and the module call.
    return provideGiroContoDelegates(dispositiveManagerProvider.get(), labelResolverProvider.get(), clickListenerProvider.get(), operazioniVelociManagerProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same four providers in the same order.
   */
  public static DisposizioneDelegateModule_ProvideGiroContoDelegatesFactory create(Provider<DispositiveManager> dispositiveManagerProvider, Provider<LabelResolver> labelResolverProvider, Provider<DisposizioneClickListener> clickListenerProvider, Provider<OperazioniVelociManager> operazioniVelociManagerProvider) {
    return new DisposizioneDelegateModule_ProvideGiroContoDelegatesFactory(dispositiveManagerProvider, labelResolverProvider, clickListenerProvider, operazioniVelociManagerProvider);
  }

  public static GiroContoDelegates provideGiroContoDelegates(DispositiveManager dispositiveManager, LabelResolver labelResolver, DisposizioneClickListener clickListener, OperazioniVelociManager operazioniVelociManager) {
    GiroContoDelegates delegates = DispositiveDelegatesModule.provideGiroContoDelegates(dispositiveManager, labelResolver, clickListener, operazioniVelociManager);
    // A null delegate is turned into a NullPointerException with this message, and nothing is
    // returned in that case.
    Objects.requireNonNull(delegates, "Cannot return null from a non-@Nullable @Provides method");
    return delegates;
  }
}
