/*
 * Provides QuietanzaOperations by combining a DispositiveDelegatesModule instance with nine
 * dependency providers, covering the dispositive, operazioniVeloci, bonifico, mav, symerix,
 * garteVo and drateTia managers, the label resolver and the click listener. The constructor and
 * create() store them in one fixed order. get() resolves all nine on each call and forwards them
 * with the module to the static provideDisposizioneCondividiDelegate. That static method invokes
 * the module's instance method and turns a null result into a NullPointerException. Nothing is
 * cached here, so repeated get() calls rebuild the result through the module each time.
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

import java.util.Objects;

import javax.inject.Provider;

import app.di.DispositiveDelegatesModule;
import app.obtemex.contract.QuietanzaOperations;
import app.pagare.callbacks.DisposizioneClickListener;

public final class DisposizioneDelegateModule_ProvideDisposizioneCondividiDelegateFactory implements Factory<QuietanzaOperations> {
  /**
   * The module instance is kept directly and reused; only the nine dependencies go through
   * providers.
   */
  private final DispositiveDelegatesModule module;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<OperazioniVelociManager> operazioniVelociManagerProvider;

  private final Provider<BonificoManager> bonificoManagerProvider;

  private final Provider<MavManager> mavManagerProvider;

  private final Provider<SymerixManager> symerixManagerProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  private final Provider<GarteVoManager> garteVoManagerProvider;

  private final Provider<DrateTiaManager> drateTiaManagerProvider;

  private final Provider<DisposizioneClickListener> clickListenerProvider;

  public DisposizioneDelegateModule_ProvideDisposizioneCondividiDelegateFactory(
      DispositiveDelegatesModule module, Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider,
      Provider<BonificoManager> bonificoManagerProvider,
      Provider<MavManager> mavManagerProvider, Provider<SymerixManager> symerixManagerProvider,
      Provider<LabelResolver> labelResolverProvider, Provider<GarteVoManager> garteVoManagerProvider,
      Provider<DrateTiaManager> drateTiaManagerProvider,
      Provider<DisposizioneClickListener> clickListenerProvider) {
    this.module = module;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.operazioniVelociManagerProvider = operazioniVelociManagerProvider;
    this.bonificoManagerProvider = bonificoManagerProvider;
    this.mavManagerProvider = mavManagerProvider;
    this.symerixManagerProvider = symerixManagerProvider;
    this.labelResolverProvider = labelResolverProvider;
    this.garteVoManagerProvider = garteVoManagerProvider;
    this.drateTiaManagerProvider = drateTiaManagerProvider;
    this.clickListenerProvider = clickListenerProvider;
  }

  @Override
  public QuietanzaOperations get() {
    // Ten arguments in a fixed order: the module, then the nine resolved values, each matched to
    // the declared type of its parameter. Because Java evaluates them left to right, a provider
    // that throws stops the later providers from being queried.
    return provideDisposizioneCondividiDelegate(module, dispositiveManagerProvider.get(), operazioniVelociManagerProvider.get(), bonificoManagerProvider.get(), mavManagerProvider.get(), symerixManagerProvider.get(), labelResolverProvider.get(), garteVoManagerProvider.get(), drateTiaManagerProvider.get(), clickListenerProvider.get());
  }

  /**
   * Mirrors the constructor's parameter order exactly, and stores nulls as readily as real
   * providers.
   */
  public static DisposizioneDelegateModule_ProvideDisposizioneCondividiDelegateFactory create(
      DispositiveDelegatesModule module, Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider,
      Provider<BonificoManager> bonificoManagerProvider, Provider<MavManager> mavManagerProvider,
      Provider<SymerixManager> symerixManagerProvider,
      Provider<LabelResolver> labelResolverProvider, Provider<GarteVoManager> garteVoManagerProvider,
      Provider<DrateTiaManager> drateTiaManagerProvider,
      Provider<DisposizioneClickListener> clickListenerProvider) {
    return new DisposizioneDelegateModule_ProvideDisposizioneCondividiDelegateFactory(module, dispositiveManagerProvider, operazioniVelociManagerProvider, bonificoManagerProvider, mavManagerProvider, symerixManagerProvider, labelResolverProvider, garteVoManagerProvider, drateTiaManagerProvider, clickListenerProvider);
  }

  /**
   * Takes the module as its first parameter so the instance method can be called. The other nine
   * parameters are passed on in the same order, with the label resolver between the symerix and
   * garteVo managers.
   */
  public static QuietanzaOperations provideDisposizioneCondividiDelegate(
      DispositiveDelegatesModule instance, DispositiveManager dispositiveManager,
      OperazioniVelociManager operazioniVelociManager, BonificoManager bonificoManager,
      MavManager mavManager, SymerixManager symerixManager, LabelResolver resourceResolver,
      GarteVoManager garteVoManager, DrateTiaManager drateTiaManager,
      DisposizioneClickListener clickListener) {
    // A null return from the module fails here with this message rather than reaching the caller.
    return Objects.requireNonNull(instance.provideDisposizioneCondividiDelegate(dispositiveManager, operazioniVelociManager, bonificoManager, mavManager, symerixManager, resourceResolver, garteVoManager, drateTiaManager, clickListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
