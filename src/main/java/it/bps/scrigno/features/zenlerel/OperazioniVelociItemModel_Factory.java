/*
 * Builds OperazioniVelociItemModel instances for Dagger from an AuthFlowLauncher, an
 * OperazioniVelociManager and three error-message strings. The constructor and create() only store
 * the five providers. Each get() reads every provider once and passes the values through
 * newInstance to the model's constructor.
 */
package it.bps.scrigno.features.zenlerel;

import dagger.internal.Factory;

import app.zenlerel.listeners.OperazioniVelociItemModel;
import app.auth.flow.AuthFlowLauncher;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;

import javax.inject.Provider;

public final class OperazioniVelociItemModel_Factory implements Factory<OperazioniVelociItemModel> {
  private final Provider<AuthFlowLauncher> bpsAuthManagerProvider;

  private final Provider<OperazioniVelociManager> operazioniVelociManagerProvider;

  /**
   * All three message providers have the same type, Provider<String>, so only their position tells
   * them apart. Swapping two of them still compiles but shows the wrong message.
   */
  private final Provider<String> otpGenerationUnavailableErrorMessaggeProvider;

  private final Provider<String> otpEmptyErrorMessaggeProvider;

  private final Provider<String> otpinvalidErrorMessaggeProvider;

  public OperazioniVelociItemModel_Factory(Provider<AuthFlowLauncher> bpsAuthManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider,
      Provider<String> otpGenerationUnavailableErrorMessaggeProvider,
      Provider<String> otpEmptyErrorMessaggeProvider,
      Provider<String> otpinvalidErrorMessaggeProvider) {
    this.bpsAuthManagerProvider = bpsAuthManagerProvider;
    this.operazioniVelociManagerProvider = operazioniVelociManagerProvider;
    this.otpGenerationUnavailableErrorMessaggeProvider = otpGenerationUnavailableErrorMessaggeProvider;
    this.otpEmptyErrorMessaggeProvider = otpEmptyErrorMessaggeProvider;
    this.otpinvalidErrorMessaggeProvider = otpinvalidErrorMessaggeProvider;
  }

  @Override
  public OperazioniVelociItemModel get() {
    // The three strings go in the order generation-unavailable, empty, then invalid. This order
    // must match the OperazioniVelociItemModel constructor.
    return newInstance(bpsAuthManagerProvider.get(), operazioniVelociManagerProvider.get(), otpGenerationUnavailableErrorMessaggeProvider.get(), otpEmptyErrorMessaggeProvider.get(), otpinvalidErrorMessaggeProvider.get());
  }

  public static OperazioniVelociItemModel_Factory create(
      Provider<AuthFlowLauncher> bpsAuthManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider,
      Provider<String> otpGenerationUnavailableErrorMessaggeProvider,
      Provider<String> otpEmptyErrorMessaggeProvider,
      Provider<String> otpinvalidErrorMessaggeProvider) {
    return new OperazioniVelociItemModel_Factory(bpsAuthManagerProvider, operazioniVelociManagerProvider, otpGenerationUnavailableErrorMessaggeProvider, otpEmptyErrorMessaggeProvider, otpinvalidErrorMessaggeProvider);
  }

  /**
   * Lets a caller that already holds the five values build the model without going through
   * providers.
   */
  public static OperazioniVelociItemModel newInstance(AuthFlowLauncher bpsAuthManager,
      OperazioniVelociManager operazioniVelociManager,
      String otpGenerationUnavailableErrorMessagge, String otpEmptyErrorMessagge,
      String otpinvalidErrorMessagge) {
    return new OperazioniVelociItemModel(bpsAuthManager, operazioniVelociManager, otpGenerationUnavailableErrorMessagge, otpEmptyErrorMessagge, otpinvalidErrorMessagge);
  }
}
