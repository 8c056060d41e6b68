/*
 * Puts an UtenteManager into the fragment's public field. It does so either through injectMembers,
 * which asks the stored provider for an instance on each call, or through the static
 * injectUtenteManager, which the fragment's onCreate calls directly with a manager it has already
 * obtained.
 */
package it.bps.scrigno.features.profilo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.services.utente.UtenteManager;

import javax.inject.Provider;

public final class ProfiloServiziCondizioniContiItaliaFragment_MembersInjector implements MembersInjector<ProfiloServiziCondizioniContiItaliaFragment> {
  /**
   * Held so that each injectMembers call can request a manager; the static path does not use it.
   */
  private final Provider<UtenteManager> utenteManagerProvider;

  public ProfiloServiziCondizioniContiItaliaFragment_MembersInjector(Provider<UtenteManager> utenteManagerProvider) {
    this.utenteManagerProvider = utenteManagerProvider;
  }

  public static MembersInjector<ProfiloServiziCondizioniContiItaliaFragment> create(
      Provider<UtenteManager> utenteManagerProvider) {
    return new ProfiloServiziCondizioniContiItaliaFragment_MembersInjector(utenteManagerProvider);
  }

  @Override
  public void injectMembers(ProfiloServiziCondizioniContiItaliaFragment instance) {
    injectUtenteManager(instance, utenteManagerProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProfiloServiziCondizioniContiItaliaFragment.utenteManager")
  public static void injectUtenteManager(ProfiloServiziCondizioniContiItaliaFragment instance,
      UtenteManager utenteManager) {
    // A plain field write, so the field must stay public and non-final for this to compile.
    instance.utenteManager = utenteManager;
  }
}
