/*
 * Adapts DispositiveDelegatesModule.provideSolsaVanDelegates to Dagger's Factory interface.
 * Construction stores four providers without reading them. get() resolves them and passes the
 * values to the static provideSolsaVanDelegates, which makes the module call and turns a null
 * result into an exception.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.DispositiveDelegatesModule;
import app.pagare.callbacks.DisposizioneClickListener;
import it.bps.scrigno.features.controllare.obtemex.delegates.SolsaVanDelegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;
import it.bps.scrigno.services.solsavan.SolsaVanManager;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies SolsaVanDelegates. It takes no DispositiveManager. Its inputs are
 * OperazioniVelociManager, LabelResolver, SolsaVanManager and a DisposizioneClickListener.
 */
public final class DisposizioneDelegateModule_ProvideSolsaVanDelegatesFactory implements Factory<SolsaVanDelegates> {
  /**
   * The fields are final and set once, and the factory holds no other state. The values a get()
   * call uses therefore come only from these providers.
   */
  private final Provider<OperazioniVelociManager> operazioniVelociManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  private final Provider<SolsaVanManager> solsaVanManagerProvider;

  private final Provider<DisposizioneClickListener> clickListenerProvider;

  public DisposizioneDelegateModule_ProvideSolsaVanDelegatesFactory(Provider<OperazioniVelociManager> operazioniVelociManagerProvider, 	Provider<LabelResolver> labelResolverProvider, 	Provider<SolsaVanManager> solsaVanManagerProvider, 	Provider<DisposizioneClickListener> clickListenerProvider) {
    this.operazioniVelociManagerProvider = operazioniVelociManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
    this.solsaVanManagerProvider = solsaVanManagerProvider;
    this.clickListenerProvider = clickListenerProvider;
  }

  @Override
  public SolsaVanDelegates get() {
    // The providers are read in the order OperazioniVelociManager, LabelResolver, SolsaVanManager,
    // click listener, which is also the module method's parameter order. A failure in one stops
    // the later reads.
    return provideSolsaVanDelegates(operazioniVelociManagerProvider.get(), labelResolverProvider.get(), solsaVanManagerProvider.get(), clickListenerProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor. All four types differ, so the
   * compiler rejects any mix-up in argument order.
   */
  public static DisposizioneDelegateModule_ProvideSolsaVanDelegatesFactory create(Provider<OperazioniVelociManager> operazioniVelociManagerProvider, Provider<LabelResolver> labelResolverProvider, Provider<SolsaVanManager> solsaVanManagerProvider, Provider<DisposizioneClickListener> clickListenerProvider) {
    return new DisposizioneDelegateModule_ProvideSolsaVanDelegatesFactory(operazioniVelociManagerProvider, labelResolverProvider, solsaVanManagerProvider, clickListenerProvider);
  }

  public static SolsaVanDelegates provideSolsaVanDelegates(OperazioniVelociManager operazioniVelociManager, LabelResolver labelResolver, SolsaVanManager solsaVanManager, DisposizioneClickListener clickListener) {
    SolsaVanDelegates delegates = DispositiveDelegatesModule.provideSolsaVanDelegates(operazioniVelociManager, labelResolver, solsaVanManager, clickListener);
    // When the module returns null, this throws NullPointerException with the given message
    // instead of passing null on.
    Objects.requireNonNull(delegates, "Cannot return null from a non-@Nullable @Provides method");
    return delegates;
  }
}
