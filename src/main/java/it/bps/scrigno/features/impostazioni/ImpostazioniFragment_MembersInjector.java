/*
 * Sets the ImpostazioniManager field of ImpostazioniFragment. It does so either from a stored
 * Provider through injectMembers, or directly through the static injectMImpostazioniManager, which
 * the fragment's onCreate calls with a value it already holds.
 */
package it.bps.scrigno.features.impostazioni;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.services.impostazioni.ImpostazioniManager;

import javax.inject.Provider;

public final class ImpostazioniFragment_MembersInjector implements MembersInjector<ImpostazioniFragment> {
  private final Provider<ImpostazioniManager> mImpostazioniManagerProvider;

  public ImpostazioniFragment_MembersInjector(Provider<ImpostazioniManager> mImpostazioniManagerProvider) {
    this.mImpostazioniManagerProvider = mImpostazioniManagerProvider;
  }

  public static MembersInjector<ImpostazioniFragment> create(Provider<ImpostazioniManager> mImpostazioniManagerProvider) {
    return new ImpostazioniFragment_MembersInjector(mImpostazioniManagerProvider);
  }

  @Override
  public void injectMembers(ImpostazioniFragment instance) {
    // The provider is read at injection time, not at construction, so each injectMembers call asks
    // it again.
    injectMImpostazioniManager(instance, mImpostazioniManagerProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.impostazioni.ImpostazioniFragment.mImpostazioniManager")
  public static void injectMImpostazioniManager(ImpostazioniFragment instance, ImpostazioniManager mImpostazioniManager) {
    // Assigns the public field directly, so a null argument is stored as is.
    instance.mImpostazioniManager = mImpostazioniManager;
  }
}
