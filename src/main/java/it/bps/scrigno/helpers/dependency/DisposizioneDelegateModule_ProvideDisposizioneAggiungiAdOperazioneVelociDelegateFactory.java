/*
 * Supplies BonificoOperations through a non-static method on a DispositiveDelegatesModule instance
 * that is held alongside six dependency providers. Construction, by the constructor or create(),
 * only stores the module and the providers. Each get() then resolves all six providers and passes
 * the module instance plus the six values to the static
 * provideDisposizioneAggiungiAdOperazioneVelociDelegate. That method calls the module and rejects
 * a null result. The static method can be used directly when the caller already holds the
 * instances.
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
import app.obtemex.contract.BonificoOperations;
import app.pagare.callbacks.DisposizioneClickListener;

public final class DisposizioneDelegateModule_ProvideDisposizioneAggiungiAdOperazioneVelociDelegateFactory implements Factory<BonificoOperations> {
  /**
   * Held as a plain reference rather than a Provider, so the same module object serves every get()
   * call, while the six dependencies are fetched again each time.
   */
  private final DispositiveDelegatesModule module;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<BonificoManager> bonificoManagerProvider;

  private final Provider<OperazioniVelociManager> operazioniVelociManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  private final Provider<SolsaVanManager> solsaVanManagerProvider;

  private final Provider<DisposizioneClickListener> clickListenerProvider;

  public DisposizioneDelegateModule_ProvideDisposizioneAggiungiAdOperazioneVelociDelegateFactory(
      DispositiveDelegatesModule module, Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<BonificoManager> bonificoManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider,
      Provider<LabelResolver> labelResolverProvider,
      Provider<SolsaVanManager> solsaVanManagerProvider,
      Provider<DisposizioneClickListener> clickListenerProvider) {
    // No null check is made on the module, so a null here only shows up as a NullPointerException
    // when the static method calls through it.
    this.module = module;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.bonificoManagerProvider = bonificoManagerProvider;
    this.operazioniVelociManagerProvider = operazioniVelociManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
    this.solsaVanManagerProvider = solsaVanManagerProvider;
    this.clickListenerProvider = clickListenerProvider;
  }

  @Override
  public BonificoOperations get() {
    // The argument order must match the parameters of
    // provideDisposizioneAggiungiAdOperazioneVelociDelegate. The solsaVan manager comes after
    // the label resolver.
    return provideDisposizioneAggiungiAdOperazioneVelociDelegate(module, dispositiveManagerProvider.get(), bonificoManagerProvider.get(), operazioniVelociManagerProvider.get(), labelResolverProvider.get(), solsaVanManagerProvider.get(), clickListenerProvider.get());
  }

  /**
   * Same parameter order as the constructor, module first; create() adds no checks or caching of
   * its own.
   */
  public static DisposizioneDelegateModule_ProvideDisposizioneAggiungiAdOperazioneVelociDelegateFactory create(
      DispositiveDelegatesModule module, Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<BonificoManager> bonificoManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider,
      Provider<LabelResolver> labelResolverProvider,
      Provider<SolsaVanManager> solsaVanManagerProvider,
      Provider<DisposizioneClickListener> clickListenerProvider) {
    return new DisposizioneDelegateModule_ProvideDisposizioneAggiungiAdOperazioneVelociDelegateFactory(module, dispositiveManagerProvider, bonificoManagerProvider, operazioniVelociManagerProvider, labelResolverProvider, solsaVanManagerProvider, clickListenerProvider);
  }

  /**
   * The module instance is passed in explicitly because the method it calls is an instance method;
   * the remaining six parameters are forwarded in the same order.
   */
  public static BonificoOperations provideDisposizioneAggiungiAdOperazioneVelociDelegate(
      DispositiveDelegatesModule instance, DispositiveManager dispositiveManager,
      BonificoManager bonificoManager, OperazioniVelociManager operazioniVelociManager,
      LabelResolver resourceResolver, SolsaVanManager solsaVanManager,
      DisposizioneClickListener clickListener) {
    // Calling through a null instance throws a NullPointerException before requireNonNull runs,
    // while a null return throws one carrying this message.
    return Objects.requireNonNull(instance.provideDisposizioneAggiungiAdOperazioneVelociDelegate(dispositiveManager, bonificoManager, operazioniVelociManager, resourceResolver, solsaVanManager, clickListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
