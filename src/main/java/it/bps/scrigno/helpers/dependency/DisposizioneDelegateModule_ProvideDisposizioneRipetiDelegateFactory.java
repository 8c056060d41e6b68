/*
 * Supplies OperazioniVelociHandler by calling provideDisposizioneRipetiDelegate on a held
 * DispositiveDelegatesModule instance with six resolved dependencies. These are the dispositive,
 * bonifico, solsaVan and operazioniVeloci managers, the label resolver and the click listener. The
 * constructor and create() store the module and providers. get() resolves the providers on each
 * call and routes them through the static provideDisposizioneRipetiDelegate, which performs the
 * module call and the null check. The static method can also be called directly with instances
 * already in hand.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.bonifico.BonificoManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;
import it.bps.scrigno.services.solsavan.SolsaVanManager;

import java.util.Objects;

import javax.inject.Provider;

import app.di.DispositiveDelegatesModule;
import app.obtemex.contract.OperazioniVelociHandler;
import app.pagare.callbacks.DisposizioneClickListener;

public final class DisposizioneDelegateModule_ProvideDisposizioneRipetiDelegateFactory implements Factory<OperazioniVelociHandler> {
  /**
   * Unlike the six dependencies, the module is not looked up per call: the same instance serves
   * every get().
   */
  private final DispositiveDelegatesModule module;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<BonificoManager> bonificoManagerProvider;

  private final Provider<SolsaVanManager> solsaVanManagerProvider;

  private final Provider<OperazioniVelociManager> operazioniVelociManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  private final Provider<DisposizioneClickListener> clickListenerProvider;

  public DisposizioneDelegateModule_ProvideDisposizioneRipetiDelegateFactory(
      DispositiveDelegatesModule module, Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<BonificoManager> bonificoManagerProvider,
      Provider<SolsaVanManager> solsaVanManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider,
      Provider<LabelResolver> labelResolverProvider,
      Provider<DisposizioneClickListener> clickListenerProvider) {
    // Assignments only; no argument is checked, so a null module or provider is detected only when
    // get() runs.
    this.module = module;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.bonificoManagerProvider = bonificoManagerProvider;
    this.solsaVanManagerProvider = solsaVanManagerProvider;
    this.operazioniVelociManagerProvider = operazioniVelociManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
    this.clickListenerProvider = clickListenerProvider;
  }

  @Override
  public OperazioniVelociHandler get() {
    // The argument order must match the static method: dispositive, bonifico, solsaVan,
    // operazioniVeloci, label resolver, then click listener.
    return provideDisposizioneRipetiDelegate(module, dispositiveManagerProvider.get(), bonificoManagerProvider.get(), solsaVanManagerProvider.get(), operazioniVelociManagerProvider.get(), labelResolverProvider.get(), clickListenerProvider.get());
  }

  /**
   * Same parameter order as the constructor, with the solsaVan manager third, between bonifico and
   * operazioniVeloci.
   */
  public static DisposizioneDelegateModule_ProvideDisposizioneRipetiDelegateFactory create(
      DispositiveDelegatesModule module, Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<BonificoManager> bonificoManagerProvider,
      Provider<SolsaVanManager> solsaVanManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider,
      Provider<LabelResolver> labelResolverProvider,
      Provider<DisposizioneClickListener> clickListenerProvider) {
    return new DisposizioneDelegateModule_ProvideDisposizioneRipetiDelegateFactory(module, dispositiveManagerProvider, bonificoManagerProvider, solsaVanManagerProvider, operazioniVelociManagerProvider, labelResolverProvider, clickListenerProvider);
  }

  /**
   * The module instance is a parameter because the module's method is an instance method. The six
   * remaining parameters are forwarded to it in unchanged order.
   */
  public static OperazioniVelociHandler provideDisposizioneRipetiDelegate(
      DispositiveDelegatesModule instance, DispositiveManager dispositiveManager,
      BonificoManager bonificoManager, SolsaVanManager solsaVanManager,
      OperazioniVelociManager operazioniVelociManager, LabelResolver resourceResolver,
      DisposizioneClickListener clickListener) {
    // Throws a NullPointerException with this message when the module returns null, so get() never
    // hands back null.
    return Objects.requireNonNull(instance.provideDisposizioneRipetiDelegate(dispositiveManager, bonificoManager, solsaVanManager, operazioniVelociManager, resourceResolver, clickListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
