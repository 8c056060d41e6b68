/*
 * Sets BraraRenFragment's manager and managerUtente fields for Dagger. injectMembers takes one
 * instance from each provider and hands it to the static setters, which assign the public fields
 * directly. BraraRenFragment.onCreate calls those static setters itself, with instances from its
 * own component.
 */
package it.bps.scrigno.features.brararen;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.services.brararen.BraraRenManager;
import it.bps.scrigno.services.utente.UtenteManager;

import javax.inject.Provider;

public final class BraraRenFragment_MembersInjector
    implements MembersInjector<BraraRenFragment> {
  private final Provider<BraraRenManager> managerProvider;

  private final Provider<UtenteManager> managerUtenteProvider;

  public BraraRenFragment_MembersInjector(
      Provider<BraraRenManager> managerProvider,
      Provider<UtenteManager> managerUtenteProvider) {
    this.managerProvider = managerProvider;
    this.managerUtenteProvider = managerUtenteProvider;
  }

  public static MembersInjector<BraraRenFragment> create(
      Provider<BraraRenManager> managerProvider,
      Provider<UtenteManager> managerUtenteProvider) {
    return new BraraRenFragment_MembersInjector(managerProvider, managerUtenteProvider);
  }

  /**
   * Each call asks both providers again, so whether instances are shared depends on how the
   * providers are scoped.
   */
  @Override
  public void injectMembers(BraraRenFragment instance) {
    injectManager(instance, managerProvider.get());
    injectManagerUtente(instance, managerUtenteProvider.get());
  }

  /**
   * The annotation records which field this setter fills.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.brararen.BraraRenFragment.manager")
  public static void injectManager(
      BraraRenFragment instance, BraraRenManager manager) {
    instance.manager = manager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.brararen.BraraRenFragment.managerUtente")
  public static void injectManagerUtente(
      BraraRenFragment instance, UtenteManager managerUtente) {
    instance.managerUtente = managerUtente;
  }
}
