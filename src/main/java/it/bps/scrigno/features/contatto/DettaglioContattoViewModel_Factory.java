/*
 * Builds a DettaglioContattoViewModel on demand: get pulls a RubricaManager and a UserSession from
 * the two providers and passes them to the constructor through newInstance. newInstance can also
 * be called directly with ready values. Each get call makes a new view model; the providers decide
 * whether its dependencies are shared.
 */
package it.bps.scrigno.features.contatto;

import dagger.internal.Factory;

import app.data.UserSession;
import it.bps.scrigno.services.rubrica.RubricaManager;

import javax.inject.Provider;

public final class DettaglioContattoViewModel_Factory implements Factory<DettaglioContattoViewModel> {
  private final Provider<RubricaManager> rubricaManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  public DettaglioContattoViewModel_Factory(Provider<RubricaManager> rubricaManagerProvider,
      Provider<UserSession> dataManagerProvider) {
    this.rubricaManagerProvider = rubricaManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DettaglioContattoViewModel get() {
    // The arguments follow the constructor's order: rubrica manager first, then the session.
    return newInstance(rubricaManagerProvider.get(), dataManagerProvider.get());
  }

  public static DettaglioContattoViewModel_Factory create(
      Provider<RubricaManager> rubricaManagerProvider, Provider<UserSession> dataManagerProvider) {
    return new DettaglioContattoViewModel_Factory(rubricaManagerProvider, dataManagerProvider);
  }

  public static DettaglioContattoViewModel newInstance(RubricaManager rubricaManager,
      UserSession dataManager) {
    return new DettaglioContattoViewModel(rubricaManager, dataManager);
  }
}
