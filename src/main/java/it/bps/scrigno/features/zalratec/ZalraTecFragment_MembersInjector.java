/*
 * Supplies a ZalraTecFragment with a UserSession, a ZalraTecManager and a ProfiloManager under
 * Dagger's MembersInjector contract. The three providers are captured by the constructor or by
 * create. injectMembers then pulls one value from each provider in a fixed order and hands it to a
 * public static setter that assigns the matching field.
 */
package it.bps.scrigno.features.zalratec;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.services.profilo.ProfiloManager;
import it.bps.scrigno.services.zalratec.ZalraTecManager;

import javax.inject.Provider;

import app.data.UserSession;

/**
 * Fills the three manager fields of a ZalraTecFragment from their providers. Nothing here
 * checks for null, so whatever a provider returns is stored as is.
 */
public final class ZalraTecFragment_MembersInjector implements MembersInjector<ZalraTecFragment> {
  /**
   * Kept as providers rather than values, so the objects are fetched only when a fragment is
   * injected.
   */
  private final Provider<UserSession> dataManagerProvider;

  private final Provider<ZalraTecManager> zalraTecManagerProvider;

  private final Provider<ProfiloManager> profiloManagerProvider;

  public ZalraTecFragment_MembersInjector(Provider<UserSession> dataManagerProvider,
      Provider<ZalraTecManager> zalraTecManagerProvider,
      Provider<ProfiloManager> profiloManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.zalraTecManagerProvider = zalraTecManagerProvider;
    this.profiloManagerProvider = profiloManagerProvider;
  }

  public static MembersInjector<ZalraTecFragment> create(
      Provider<UserSession> dataManagerProvider,
      Provider<ZalraTecManager> zalraTecManagerProvider,
      Provider<ProfiloManager> profiloManagerProvider) {
    return new ZalraTecFragment_MembersInjector(
        dataManagerProvider,
        zalraTecManagerProvider,
        profiloManagerProvider);
  }

  @Override
  public void injectMembers(ZalraTecFragment instance) {
    // Each call to injectMembers asks every provider again, so whether two fragments get the same
    // manager depends on how that provider is scoped.
    injectDataManager(instance, dataManagerProvider.get());
    injectZalraTecManager(instance, zalraTecManagerProvider.get());
    injectProfiloManager(instance, profiloManagerProvider.get());
  }

  /**
   * The string must match the field's full name in ZalraTecFragment. The setter writes that
   * field directly, so the field cannot be private.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.zalratec.ZalraTecFragment.dataManager")
  public static void injectDataManager(ZalraTecFragment instance, UserSession dataManager) {
    instance.dataManager = dataManager;
  }

  /**
   * As with injectDataManager, the annotation names the field being written. These static setters
   * can also be called directly to set one field without going through the providers.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.zalratec.ZalraTecFragment.zalraTecManager")
  public static void injectZalraTecManager(ZalraTecFragment instance,
      ZalraTecManager zalraTecManager) {
    instance.zalraTecManager = zalraTecManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.zalratec.ZalraTecFragment.profiloManager")
  public static void injectProfiloManager(ZalraTecFragment instance,
      ProfiloManager profiloManager) {
    instance.profiloManager = profiloManager;
  }
}
