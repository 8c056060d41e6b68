/*
 * Fills the five @Inject fields of ProfiloISCFragment from providers. On each injectMembers call,
 * get() runs once on every provider, in a fixed order, and each value is written straight into the
 * matching public field. The static inject methods each set one field and can also be called on
 * their own. Because the fields are written directly, they must stay visible to this package.
 */
package it.bps.scrigno.features.profilo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.data.UserSession;

import it.bps.scrigno.services.conto.ContoManager;
import it.bps.scrigno.services.impostazioni.ImpostazioniManager;
import it.bps.scrigno.services.profilo.ProfiloManager;
import it.bps.scrigno.services.utente.UtenteManager;

import javax.inject.Provider;

public final class ProfiloISCFragment_MembersInjector implements MembersInjector<ProfiloISCFragment> {
  /**
   * One provider is kept per injected field, and get() is called on it only when injectMembers
   * runs, not at construction.
   */
  private final Provider<UserSession> dataManagerProvider;

  private final Provider<UtenteManager> utenteManagerProvider;

  private final Provider<ContoManager> contoManagerProvider;

  private final Provider<ProfiloManager> profiloManagerProvider;

  private final Provider<ImpostazioniManager> mImpostazioniManagerProvider;

  public ProfiloISCFragment_MembersInjector(Provider<UserSession> dataManagerProvider,
      Provider<UtenteManager> utenteManagerProvider, Provider<ContoManager> contoManagerProvider,
      Provider<ProfiloManager> profiloManagerProvider,
      Provider<ImpostazioniManager> mImpostazioniManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.utenteManagerProvider = utenteManagerProvider;
    this.contoManagerProvider = contoManagerProvider;
    this.profiloManagerProvider = profiloManagerProvider;
    this.mImpostazioniManagerProvider = mImpostazioniManagerProvider;
  }

  /**
   * Static entry point that only wraps the five providers; nothing is resolved until injectMembers
   * is called.
   */
  public static MembersInjector<ProfiloISCFragment> create(
      Provider<UserSession> dataManagerProvider,
      Provider<UtenteManager> utenteManagerProvider, Provider<ContoManager> contoManagerProvider,
      Provider<ProfiloManager> profiloManagerProvider,
      Provider<ImpostazioniManager> mImpostazioniManagerProvider) {
    return new ProfiloISCFragment_MembersInjector(dataManagerProvider, utenteManagerProvider,
        contoManagerProvider, profiloManagerProvider, mImpostazioniManagerProvider);
  }

  @Override
  public void injectMembers(ProfiloISCFragment instance) {
    // Fields are set in declaration order: dataManager, utenteManager, contoManager,
    // profiloManager, mImpostazioniManager.
    injectDataManager(instance, dataManagerProvider.get());
    injectUtenteManager(instance, utenteManagerProvider.get());
    injectContoManager(instance, contoManagerProvider.get());
    injectProfiloManager(instance, profiloManagerProvider.get());
    injectMImpostazioniManager(instance, mImpostazioniManagerProvider.get());
  }

  /**
   * The annotation holds the fully qualified name of the field that this method writes.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProfiloISCFragment.dataManager")
  public static void injectDataManager(ProfiloISCFragment instance, UserSession dataManager) {
    instance.dataManager = dataManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProfiloISCFragment.utenteManager")
  public static void injectUtenteManager(ProfiloISCFragment instance, UtenteManager utenteManager) {
    instance.utenteManager = utenteManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProfiloISCFragment.contoManager")
  public static void injectContoManager(ProfiloISCFragment instance, ContoManager contoManager) {
    instance.contoManager = contoManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProfiloISCFragment.profiloManager")
  public static void injectProfiloManager(ProfiloISCFragment instance,
      ProfiloManager profiloManager) {
    instance.profiloManager = profiloManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProfiloISCFragment.mImpostazioniManager")
  public static void injectMImpostazioniManager(ProfiloISCFragment instance,
      ImpostazioniManager mImpostazioniManager) {
    instance.mImpostazioniManager = mImpostazioniManager;
  }
}
