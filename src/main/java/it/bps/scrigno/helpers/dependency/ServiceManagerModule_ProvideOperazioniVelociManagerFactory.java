/*
 * Supplies an OperazioniVelociManager for Dagger's Factory interface. The manager is built from a
 * RestAdapter rather than an API service. The adapter is taken from its provider on each get(),
 * passed straight to ManagerModule.provideOperazioniVelociManager, and the result is checked for
 * null.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.ManagerModule;

import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;

import java.util.Objects;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ServiceManagerModule_ProvideOperazioniVelociManagerFactory implements Factory<OperazioniVelociManager> {
  private final ManagerModule module;

  /**
   * This provider is read again at every get(), so whether the adapter is shared depends on the
   * provider's scope.
   */
  private final Provider<RestAdapter> restAdapterProvider;

  public ServiceManagerModule_ProvideOperazioniVelociManagerFactory(ManagerModule module, Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override 
  public OperazioniVelociManager get() {    return provideOperazioniVelociManager(module, restAdapterProvider.get());
  }

  public static OperazioniVelociManager provideOperazioniVelociManager(ManagerModule module, RestAdapter adapter) {
    OperazioniVelociManager manager = module.provideOperazioniVelociManager(adapter);
    // If the module returns null, this throws NullPointerException with this message.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  /**
   * Creates a new factory per call without checking its arguments.
   */
  public static ServiceManagerModule_ProvideOperazioniVelociManagerFactory create(ManagerModule module, Provider<RestAdapter> restAdapterProvider) {    return new ServiceManagerModule_ProvideOperazioniVelociManagerFactory(module, restAdapterProvider);
  }
}
