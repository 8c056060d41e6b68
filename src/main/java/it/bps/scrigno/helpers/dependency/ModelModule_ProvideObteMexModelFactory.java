/*
 * Builds a DisposizioneUseCase by resolving five dependencies and passing them to the static
 * ScreenModelModule.provideObteMexModel method. These are an OperazioniVelociHandler,
 * BonificoOperations, QuietanzaOperations, a DettaglioProvider and a UserSession. The five
 * providers are fixed at construction, and their order in the constructor, create(), the static
 * helper and the module call is the same. get() resolves all five on each call and routes them
 * through the static helper, which rejects a null result. Nothing is cached, so every request
 * repeats all five lookups.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import app.obtemex.presenter.DisposizioneUseCase;
import app.obtemex.contract.BonificoOperations;
import app.obtemex.contract.QuietanzaOperations;
import app.obtemex.contract.DettaglioProvider;
import app.obtemex.contract.OperazioniVelociHandler;
import app.data.UserSession;
import app.di.ScreenModelModule;

public final class ModelModule_ProvideObteMexModelFactory implements Factory<DisposizioneUseCase> {
  /**
   * Names and types pair by position: this provider supplies OperazioniVelociHandler, the next
   * supplies BonificoOperations, and the Condividi one supplies QuietanzaOperations.
   */
  private final Provider<OperazioniVelociHandler> disposizioneRipetiDelegateProvider;

  private final Provider<BonificoOperations> disposizioneAggiungiAdOperazioneVelociDelegateProvider;

  private final Provider<QuietanzaOperations> disposizioneCondividiDelegateProvider;

  /**
   * This provider's type matches its name and feeds the fourth argument of the module method.
   */
  private final Provider<DettaglioProvider> disposizioneDettaglioDelegateProvider;

  /**
   * This is the only provider that is not a delegate; it supplies the fifth and last argument.
   */
  private final Provider<UserSession> userSessionProvider;

  public ModelModule_ProvideObteMexModelFactory(
      Provider<OperazioniVelociHandler> disposizioneRipetiDelegateProvider,
      Provider<BonificoOperations> disposizioneAggiungiAdOperazioneVelociDelegateProvider,
      Provider<QuietanzaOperations> disposizioneCondividiDelegateProvider,
      Provider<DettaglioProvider> disposizioneDettaglioDelegateProvider,
      Provider<UserSession> userSessionProvider) {
    this.disposizioneRipetiDelegateProvider = disposizioneRipetiDelegateProvider;
    this.disposizioneAggiungiAdOperazioneVelociDelegateProvider = disposizioneAggiungiAdOperazioneVelociDelegateProvider;
    this.disposizioneCondividiDelegateProvider = disposizioneCondividiDelegateProvider;
    this.disposizioneDettaglioDelegateProvider = disposizioneDettaglioDelegateProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public DisposizioneUseCase get() {
    // Java evaluates these arguments left to right, so the five providers are queried in field
    // order: OperazioniVelociHandler first and UserSession last. An exception from an earlier
    // provider stops the later ones from being resolved.
    return provideObteMexModel(disposizioneRipetiDelegateProvider.get(), disposizioneAggiungiAdOperazioneVelociDelegateProvider.get(), disposizioneCondividiDelegateProvider.get(), disposizioneDettaglioDelegateProvider.get(), userSessionProvider.get());
  }

  public static ModelModule_ProvideObteMexModelFactory create(
      Provider<OperazioniVelociHandler> disposizioneRipetiDelegateProvider,
      Provider<BonificoOperations> disposizioneAggiungiAdOperazioneVelociDelegateProvider,
      Provider<QuietanzaOperations> disposizioneCondividiDelegateProvider,
      Provider<DettaglioProvider> disposizioneDettaglioDelegateProvider,
      Provider<UserSession> userSessionProvider) {
    // Arguments are passed in the constructor's order, so reordering parameters in one place
    // without the other would change which provider is stored in which field wherever the types
    // match.
    return new ModelModule_ProvideObteMexModelFactory(disposizioneRipetiDelegateProvider, disposizioneAggiungiAdOperazioneVelociDelegateProvider, disposizioneCondividiDelegateProvider, disposizioneDettaglioDelegateProvider, userSessionProvider);
  }

  /**
   * Callers that already hold all five dependencies can call this directly and skip the providers;
   * the argument order must match the module method.
   */
  public static DisposizioneUseCase provideObteMexModel(
      OperazioniVelociHandler disposizioneRipetiDelegate,
      BonificoOperations disposizioneAggiungiAdOperazioneVelociDelegate,
      QuietanzaOperations disposizioneCondividiDelegate,
      DettaglioProvider disposizioneDettaglioDelegate, UserSession userSession) {
    // A null from the module raises NullPointerException with this message, so get() never returns
    // null.
    return Objects.requireNonNull(ScreenModelModule.provideObteMexModel(disposizioneRipetiDelegate, disposizioneAggiungiAdOperazioneVelociDelegate, disposizioneCondividiDelegate, disposizioneDettaglioDelegate, userSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
