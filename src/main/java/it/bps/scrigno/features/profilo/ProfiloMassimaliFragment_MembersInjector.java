/*
 * Holds one provider per manager. injectMembers takes one instance from each and writes the
 * fragment's public fields through the two static setters, which ProfiloMassimaliFragment.onCreate
 * also calls directly with instances taken from the component.
 */
package it.bps.scrigno.features.profilo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.services.impostazioni.ImpostazioniManager;
import it.bps.scrigno.services.profilo.ProfiloManager;

import javax.inject.Provider;

public final class ProfiloMassimaliFragment_MembersInjector implements MembersInjector<ProfiloMassimaliFragment> {
  private final Provider<ProfiloManager> profiloManagerProvider;

  private final Provider<ImpostazioniManager> mImpostazioniManagerProvider;

  public ProfiloMassimaliFragment_MembersInjector(
      Provider<ProfiloManager> profiloManagerProvider,
      Provider<ImpostazioniManager> mImpostazioniManagerProvider) {
    this.profiloManagerProvider = profiloManagerProvider;
    this.mImpostazioniManagerProvider = mImpostazioniManagerProvider;
  }

  public static MembersInjector<ProfiloMassimaliFragment> create(
      Provider<ProfiloManager> profiloManagerProvider,
      Provider<ImpostazioniManager> mImpostazioniManagerProvider) {
    return new ProfiloMassimaliFragment_MembersInjector(profiloManagerProvider, mImpostazioniManagerProvider);
  }

  @Override
  public void injectMembers(ProfiloMassimaliFragment instance) {
    // get() is called once per provider on each call, so whether instances are shared depends on
    // how each provider is bound.
    injectProfiloManager(instance, profiloManagerProvider.get());
    injectMImpostazioniManager(instance, mImpostazioniManagerProvider.get());
  }

  /**
   * The annotation records the target field's full name; the setter writes the field directly, so
   * the field must stay non-private.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProfiloMassimaliFragment.profiloManager")
  public static void injectProfiloManager(ProfiloMassimaliFragment instance,
      ProfiloManager profiloManager) {
    instance.profiloManager = profiloManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProfiloMassimaliFragment.mImpostazioniManager")
  public static void injectMImpostazioniManager(ProfiloMassimaliFragment instance,
      ImpostazioniManager mImpostazioniManager) {
    instance.mImpostazioniManager = mImpostazioniManager;
  }
}
