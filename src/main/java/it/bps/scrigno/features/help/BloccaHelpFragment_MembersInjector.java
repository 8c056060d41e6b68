/*
 * Sets the four injected manager fields of a BloccaHelpFragment from Dagger providers. The
 * constructor, or create, stores one provider per field. injectMembers then asks each provider for
 * a value and hands it to the matching static inject method, which writes the field directly.
 * Those static methods can also be called alone to set one field without touching the others.
 */
package it.bps.scrigno.features.help;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.data.UserSession;
import it.bps.scrigno.services.bloccocarte.BloccoCarteManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.utente.UtenteManager;

import javax.inject.Provider;

public final class BloccaHelpFragment_MembersInjector implements MembersInjector<BloccaHelpFragment> {
  /**
   * Supplies a UserSession, which is written to the fragment's dataManager field.
   */
  private final Provider<UserSession> dataManagerProvider;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  private final Provider<UtenteManager> utenteManagerProvider;

  private final Provider<BloccoCarteManager> bloccoCarteManagerProvider;

  public BloccaHelpFragment_MembersInjector(Provider<UserSession> dataManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UtenteManager> utenteManagerProvider,
      Provider<BloccoCarteManager> bloccoCarteManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.utenteManagerProvider = utenteManagerProvider;
    this.bloccoCarteManagerProvider = bloccoCarteManagerProvider;
  }

  /**
   * Takes the same argument order as the constructor. Each provider has a distinct type, so a
   * mismatched order fails to compile.
   */
  public static MembersInjector<BloccaHelpFragment> create(
      Provider<UserSession> dataManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UtenteManager> utenteManagerProvider,
      Provider<BloccoCarteManager> bloccoCarteManagerProvider) {
    return new BloccaHelpFragment_MembersInjector(dataManagerProvider, dispositiveManagerProvider, utenteManagerProvider, bloccoCarteManagerProvider);
  }

  @Override
  public void injectMembers(BloccaHelpFragment instance) {
    // Every call queries each provider again, so the instances received depend on how each binding
    // is scoped in the component. Fields are set in declaration order.
    injectDataManager(instance, dataManagerProvider.get());
    injectDispositiveManager(instance, dispositiveManagerProvider.get());
    injectUtenteManager(instance, utenteManagerProvider.get());
    injectBloccoCarteManager(instance, bloccoCarteManagerProvider.get());
  }

  /**
   * Assigns the field directly, so BloccaHelpFragment.dataManager must stay non-private. The
   * annotation records which field this method writes.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.help.BloccaHelpFragment.dataManager")
  public static void injectDataManager(BloccaHelpFragment instance, UserSession dataManager) {
    instance.dataManager = dataManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.help.BloccaHelpFragment.dispositiveManager")
  public static void injectDispositiveManager(BloccaHelpFragment instance,
      DispositiveManager dispositiveManager) {
    instance.dispositiveManager = dispositiveManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.help.BloccaHelpFragment.utenteManager")
  public static void injectUtenteManager(BloccaHelpFragment instance, UtenteManager utenteManager) {
    instance.utenteManager = utenteManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.help.BloccaHelpFragment.bloccoCarteManager")
  public static void injectBloccoCarteManager(BloccaHelpFragment instance,
      BloccoCarteManager bloccoCarteManager) {
    instance.bloccoCarteManager = bloccoCarteManager;
  }
}
