package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import app.obtemex.presenter.DisposizioneUseCase;
import app.mobile.core.features.disposizioni.dettaglio.delegates.BonificoDisposizioneDelegate;
import app.mobile.core.features.disposizioni.dettaglio.delegates.QuietanzaDelegate;
import app.mobile.core.features.disposizioni.dettaglio.delegates.ObteMexDelegate;
import app.mobile.core.features.disposizioni.dettaglio.delegates.OperazioniVelociDelegate;
import app.data.UserSession;
import app.di.ScreenModelModule;

/**
 * Obtains a DisposizioneUseCase from the static ScreenModelModule method, given four delegates and
 * the UserSession.
 */
public final class ModelModule_ProvideObteMexModelFactory implements Factory<DisposizioneUseCase> {
  /**
   * Names and types pair by position: this provider supplies OperazioniVelociDelegate, the next
   * supplies BonificoDisposizioneDelegate, and the Condividi one supplies QuietanzaDelegate.
   */
  private final Provider<OperazioniVelociDelegate> disposizioneRipetiDelegateProvider;

  private final Provider<BonificoDisposizioneDelegate> disposizioneAggiungiAdOperazioneVelociDelegateProvider;

  private final Provider<QuietanzaDelegate> disposizioneCondividiDelegateProvider;

  private final Provider<ObteMexDelegate> disposizioneDettaglioDelegateProvider;

  /**
   * Supplies the UserSession passed last to the module method.
   */
  private final Provider<UserSession> dataManagerProvider;

  public ModelModule_ProvideObteMexModelFactory(
      Provider<OperazioniVelociDelegate> disposizioneRipetiDelegateProvider,
      Provider<BonificoDisposizioneDelegate> disposizioneAggiungiAdOperazioneVelociDelegateProvider,
      Provider<QuietanzaDelegate> disposizioneCondividiDelegateProvider,
      Provider<ObteMexDelegate> disposizioneDettaglioDelegateProvider,
      Provider<UserSession> dataManagerProvider) {
    // All five providers are only stored here; no delegate or session is built until get().
    this.disposizioneRipetiDelegateProvider = disposizioneRipetiDelegateProvider;
    this.disposizioneAggiungiAdOperazioneVelociDelegateProvider = disposizioneAggiungiAdOperazioneVelociDelegateProvider;
    this.disposizioneCondividiDelegateProvider = disposizioneCondividiDelegateProvider;
    this.disposizioneDettaglioDelegateProvider = disposizioneDettaglioDelegateProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DisposizioneUseCase get() {
    // All five providers are resolved on every call, left to right, before the module runs; if one
    // throws, the later ones are never requested.
    return provideObteMexModel(disposizioneRipetiDelegateProvider.get(), disposizioneAggiungiAdOperazioneVelociDelegateProvider.get(), disposizioneCondividiDelegateProvider.get(), disposizioneDettaglioDelegateProvider.get(), dataManagerProvider.get());
  }

  public static ModelModule_ProvideObteMexModelFactory create(
      Provider<OperazioniVelociDelegate> disposizioneRipetiDelegateProvider,
      Provider<BonificoDisposizioneDelegate> disposizioneAggiungiAdOperazioneVelociDelegateProvider,
      Provider<QuietanzaDelegate> disposizioneCondividiDelegateProvider,
      Provider<ObteMexDelegate> disposizioneDettaglioDelegateProvider,
      Provider<UserSession> dataManagerProvider) {
    return new ModelModule_ProvideObteMexModelFactory(disposizioneRipetiDelegateProvider, disposizioneAggiungiAdOperazioneVelociDelegateProvider, disposizioneCondividiDelegateProvider, disposizioneDettaglioDelegateProvider, dataManagerProvider);
  }

  public static DisposizioneUseCase provideObteMexModel(
      OperazioniVelociDelegate disposizioneRipetiDelegate,
      BonificoDisposizioneDelegate disposizioneAggiungiAdOperazioneVelociDelegate,
      QuietanzaDelegate disposizioneCondividiDelegate,
      ObteMexDelegate disposizioneDettaglioDelegate, UserSession dataManager) {
    // The five parameter types are all distinct, so passing them out of order would not compile. A
    // null result throws NullPointerException with this message.
    return Objects.requireNonNull(ScreenModelModule.provideObteMexModel(disposizioneRipetiDelegate, disposizioneAggiungiAdOperazioneVelociDelegate, disposizioneCondividiDelegate, disposizioneDettaglioDelegate, dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
