/*
 * Implements Dagger's MembersInjector for ProfiloFragment. injectMembers fetches one value from
 * each provider and writes it straight into the fragment's two injected fields. The static helpers
 * set a single field without needing an instance of this injector.
 */
package it.bps.scrigno.features.profilo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.data.UserSession;

import it.bps.scrigno.services.utente.UtenteManager;

import javax.inject.Provider;

public final class ProfiloFragment_MembersInjector implements MembersInjector<ProfiloFragment> {
  private final Provider<UserSession> dataManagerProvider;

  private final Provider<UtenteManager> mUtenteManagerProvider;

  public ProfiloFragment_MembersInjector(Provider<UserSession> dataManagerProvider,
      Provider<UtenteManager> mUtenteManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.mUtenteManagerProvider = mUtenteManagerProvider;
  }

  public static MembersInjector<ProfiloFragment> create(
      Provider<UserSession> dataManagerProvider, Provider<UtenteManager> mUtenteManagerProvider) {
    return new ProfiloFragment_MembersInjector(dataManagerProvider, mUtenteManagerProvider);
  }

  @Override
  public void injectMembers(ProfiloFragment instance) {
    // Each call asks both providers again. Whether a fresh or a shared object comes back depends
    // on how the provider is bound.
    injectDataManager(instance, dataManagerProvider.get());
    injectMUtenteManager(instance, mUtenteManagerProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProfiloFragment.dataManager")
  public static void injectDataManager(ProfiloFragment instance, UserSession dataManager) {
    instance.dataManager = dataManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProfiloFragment.mUtenteManager")
  public static void injectMUtenteManager(ProfiloFragment instance, UtenteManager mUtenteManager) {
    instance.mUtenteManager = mUtenteManager;
  }
}
