/*
 * Fills the fragment's two @Inject fields from providers. injectMembers takes one value from each
 * provider per call and assigns it through a static helper for each field, and those helpers can
 * also be called on their own.
 */
package it.bps.scrigno.features.profilo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.services.profilo.ProtezioneCarteManager;

import javax.inject.Provider;

import app.data.UserSession;

public final class LimitazioneOperativitaFragment_MembersInjector implements MembersInjector<LimitazioneOperativitaFragment> {
  /**
   * Providers are kept and queried on each injectMembers call, not resolved once at construction.
   */
  private final Provider<ProtezioneCarteManager> mProtezioneCarteManagerProvider;
  private final Provider<UserSession> dataManagerProvider;

  public LimitazioneOperativitaFragment_MembersInjector(
      Provider<ProtezioneCarteManager> mProtezioneCarteManagerProvider,
      Provider<UserSession> dataManagerProvider) {
    this.mProtezioneCarteManagerProvider = mProtezioneCarteManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Factory that only forwards to the constructor.
   */
  public static MembersInjector<LimitazioneOperativitaFragment> create(
      Provider<ProtezioneCarteManager> mProtezioneCarteManagerProvider,
      Provider<UserSession> dataManagerProvider) {
    return new LimitazioneOperativitaFragment_MembersInjector(mProtezioneCarteManagerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(LimitazioneOperativitaFragment instance) {
    // Each call gets fresh values from the providers, so repeated injection can replace earlier
    // instances.
    injectMProtezioneCarteManager(instance, mProtezioneCarteManagerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * The annotation records the full name of the field this helper writes.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.profilo.LimitazioneOperativitaFragment.mProtezioneCarteManager")
  public static void injectMProtezioneCarteManager(LimitazioneOperativitaFragment instance,
      ProtezioneCarteManager mProtezioneCarteManager) {
    instance.mProtezioneCarteManager = mProtezioneCarteManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.profilo.LimitazioneOperativitaFragment.dataManager")
  public static void injectDataManager(LimitazioneOperativitaFragment instance,
      UserSession dataManager) {
    instance.dataManager = dataManager;
  }
}
