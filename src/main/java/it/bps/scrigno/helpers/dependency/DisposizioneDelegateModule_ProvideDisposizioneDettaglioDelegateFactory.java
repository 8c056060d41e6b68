/*
 * Builds a DettaglioProvider through an instance method of DispositiveDelegatesModule that needs
 * ten dependencies. These are the dispositive, mav, symerix, bonifico, solsaVan, operazioniVeloci,
 * garteVo and drateTia managers, the label resolver and the click listener. The constructor and
 * create() only record the module and the providers. Each get() resolves all ten providers and
 * passes them, with the module, to the static provideDisposizioneDettaglioDelegate, which calls
 * the module and rejects a null result. No value is kept between calls, so every get() goes back
 * to the module.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.symerix.SymerixManager;
import it.bps.scrigno.services.dratetia.DrateTiaManager;
import it.bps.scrigno.services.bonifico.BonificoManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.mav.MavManager;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;
import it.bps.scrigno.services.gartevo.GarteVoManager;
import it.bps.scrigno.services.solsavan.SolsaVanManager;

import java.util.Objects;

import javax.inject.Provider;

import app.di.DispositiveDelegatesModule;
import app.obtemex.contract.DettaglioProvider;
import app.pagare.callbacks.DisposizioneClickListener;

public final class DisposizioneDelegateModule_ProvideDisposizioneDettaglioDelegateFactory implements Factory<DettaglioProvider> {
  /**
   * Stored directly rather than behind a Provider, so every get() calls into this same module
   * object.
   */
  private final DispositiveDelegatesModule module;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<MavManager> mavManagerProvider;

  private final Provider<SymerixManager> symerixManagerProvider;

  private final Provider<BonificoManager> bonificoManagerProvider;

  private final Provider<SolsaVanManager> solsaVanManagerProvider;

  private final Provider<OperazioniVelociManager> operazioniVelociManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  private final Provider<GarteVoManager> garteVoManagerProvider;

  private final Provider<DisposizioneClickListener> clickListenerProvider;

  /**
   * Declared last to match its position at the end of every parameter list in this class.
   */
  private final Provider<DrateTiaManager> drateTiaManagerProvider;

  /**
   * The constructor, create(), get() and the static method all share this parameter order. In all
   * four, the drateTia manager comes last, after the click listener.
   */
  public DisposizioneDelegateModule_ProvideDisposizioneDettaglioDelegateFactory(
      DispositiveDelegatesModule module, Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<MavManager> mavManagerProvider,
      Provider<SymerixManager> symerixManagerProvider,
      Provider<BonificoManager> bonificoManagerProvider,
      Provider<SolsaVanManager> solsaVanManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider,
      Provider<LabelResolver> labelResolverProvider, Provider<GarteVoManager> garteVoManagerProvider,
      Provider<DisposizioneClickListener> clickListenerProvider,
      Provider<DrateTiaManager> drateTiaManagerProvider) {
    this.module = module;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.mavManagerProvider = mavManagerProvider;
    this.symerixManagerProvider = symerixManagerProvider;
    this.bonificoManagerProvider = bonificoManagerProvider;
    this.solsaVanManagerProvider = solsaVanManagerProvider;
    this.operazioniVelociManagerProvider = operazioniVelociManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
    this.garteVoManagerProvider = garteVoManagerProvider;
    this.clickListenerProvider = clickListenerProvider;
    this.drateTiaManagerProvider = drateTiaManagerProvider;
  }

  @Override
  public DettaglioProvider get() {
    // Eleven arguments are passed, the module plus ten resolved values, and each provider is asked
    // once per get() call. Java evaluates them left to right, so an exception from one provider
    // leaves the later ones unqueried and the module uncalled.
    return provideDisposizioneDettaglioDelegate(module, dispositiveManagerProvider.get(), mavManagerProvider.get(), symerixManagerProvider.get(), bonificoManagerProvider.get(), solsaVanManagerProvider.get(), operazioniVelociManagerProvider.get(), labelResolverProvider.get(), garteVoManagerProvider.get(), clickListenerProvider.get(), drateTiaManagerProvider.get());
  }

  /**
   * Forwards to the constructor unchanged; no null checks, so a null provider surfaces only on
   * get().
   */
  public static DisposizioneDelegateModule_ProvideDisposizioneDettaglioDelegateFactory create(
      DispositiveDelegatesModule module, Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<MavManager> mavManagerProvider,
      Provider<SymerixManager> symerixManagerProvider,
      Provider<BonificoManager> bonificoManagerProvider,
      Provider<SolsaVanManager> solsaVanManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider,
      Provider<LabelResolver> labelResolverProvider, Provider<GarteVoManager> garteVoManagerProvider,
      Provider<DisposizioneClickListener> clickListenerProvider,
      Provider<DrateTiaManager> drateTiaManagerProvider) {
    return new DisposizioneDelegateModule_ProvideDisposizioneDettaglioDelegateFactory(module, dispositiveManagerProvider, mavManagerProvider, symerixManagerProvider, bonificoManagerProvider, solsaVanManagerProvider, operazioniVelociManagerProvider, labelResolverProvider, garteVoManagerProvider, clickListenerProvider, drateTiaManagerProvider);
  }

  /**
   * The instance comes first because the module method it calls is not static. Callers with
   * ready-made instances can use this method directly and skip the providers.
   */
  public static DettaglioProvider provideDisposizioneDettaglioDelegate(
      DispositiveDelegatesModule instance, DispositiveManager dispositiveManager,
      MavManager mavManager, SymerixManager symerixManager, BonificoManager bonificoManager,
      SolsaVanManager solsaVanManager, OperazioniVelociManager operazioniVelociManager,
      LabelResolver resourceResolver, GarteVoManager garteVoManager,
      DisposizioneClickListener clickListener, DrateTiaManager drateTiaManager) {
    // Passes all ten dependencies to the module in the same order they arrived. A null result is
    // turned into a NullPointerException with this message, and a null instance fails before the
    // call.
    return Objects.requireNonNull(instance.provideDisposizioneDettaglioDelegate(dispositiveManager, mavManager, symerixManager, bonificoManager, solsaVanManager, operazioniVelociManager, resourceResolver, garteVoManager, clickListener, drateTiaManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
