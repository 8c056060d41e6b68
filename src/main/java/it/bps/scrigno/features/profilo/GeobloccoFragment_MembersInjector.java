/*
 * Fills two fields of GeobloccoFragment, mProtezioneCarteManager and dataManager, from two
 * Providers. injectMembers takes one value from each provider per call and assigns the manager
 * first and the session second. The static inject methods assign a supplied value directly,
 * without going through a provider.
 */
package it.bps.scrigno.features.profilo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.services.profilo.ProtezioneCarteManager;

import javax.inject.Provider;

import app.data.UserSession;

public final class GeobloccoFragment_MembersInjector implements MembersInjector<GeobloccoFragment> {
  /**
   * Kept for the life of the injector; get is called at every injection, so whether instances are
   * shared depends on how each provider is bound.
   */
  private final Provider<ProtezioneCarteManager> mProtezioneCarteManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  public GeobloccoFragment_MembersInjector(
      Provider<ProtezioneCarteManager> mProtezioneCarteManagerProvider,
      Provider<UserSession> dataManagerProvider) {
    this.mProtezioneCarteManagerProvider = mProtezioneCarteManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<GeobloccoFragment> create(
      Provider<ProtezioneCarteManager> mProtezioneCarteManagerProvider,
      Provider<UserSession> dataManagerProvider) {
    return new GeobloccoFragment_MembersInjector(
        mProtezioneCarteManagerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(GeobloccoFragment instance) {
    // Each call to injectMembers fetches a new value from each provider and overwrites whatever
    // the fields held before.
    injectMProtezioneCarteManager(instance, mProtezioneCarteManagerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified field name, like the one on injectDataManager
   * below.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.profilo.GeobloccoFragment.mProtezioneCarteManager")
  public static void injectMProtezioneCarteManager(
      GeobloccoFragment instance, ProtezioneCarteManager mProtezioneCarteManager) {
    instance.mProtezioneCarteManager = mProtezioneCarteManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.profilo.GeobloccoFragment.dataManager")
  public static void injectDataManager(GeobloccoFragment instance, UserSession dataManager) {
    instance.dataManager = dataManager;
  }
}
