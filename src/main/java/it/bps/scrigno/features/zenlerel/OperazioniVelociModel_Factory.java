/*
 * Dagger factory that builds OperazioniVelociManagerHolder instances, each wrapping a manager
 * taken from the injected provider.
 */
package it.bps.scrigno.features.zenlerel;

import dagger.internal.Factory;

import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;

import javax.inject.Provider;

import app.zenlerel.listeners.OperazioniVelociManagerHolder;

public final class OperazioniVelociModel_Factory implements Factory<OperazioniVelociManagerHolder> {
  private final Provider<OperazioniVelociManager> operazioniVelociManagerProvider;

  public OperazioniVelociModel_Factory(
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider) {
    this.operazioniVelociManagerProvider = operazioniVelociManagerProvider;
  }

  public static OperazioniVelociModel_Factory create(
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider) {
    return new OperazioniVelociModel_Factory(operazioniVelociManagerProvider);
  }

  /**
   * Static path that wraps a given manager without going through a provider.
   */
  public static OperazioniVelociManagerHolder newInstance(OperazioniVelociManager operazioniVelociManager) {
    return new OperazioniVelociManagerHolder(operazioniVelociManager);
  }

  /**
   * Asks the provider on each call, so every call returns a new holder.
   */
  @Override
  public OperazioniVelociManagerHolder get() {
    return newInstance(operazioniVelociManagerProvider.get());
  }
}
