/*
 * Supplies DettaglioMovimentoViewModel values through Dagger's Factory interface from one
 * ViewModelModule and four providers: the QuietanzaManager, ContabiliManager,
 * OperazioniVelociManager and UserSession. Each get() resolves the four providers and hands their
 * values to the static provideDettaglioMovimentoViewModel. That method calls the module and
 * rejects a null result. Callers that already hold the four values can call the static method
 * directly and skip the providers.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.data.UserSession;
import app.di.ViewModelModule;
import it.bps.scrigno.features.controllare.dettagliomovimenti.DettaglioMovimentoViewModel;
import it.bps.scrigno.services.contabili.ContabiliManager;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;
import it.bps.scrigno.services.quietanza.QuietanzaManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewModelModule_ProvideDettaglioMovimentoViewModelFactory implements Factory<DettaglioMovimentoViewModel> {
  /**
   * The module is asked again on every get(), and this class keeps no view model between calls.
   */
  private final ViewModelModule module;

  private final Provider<QuietanzaManager> quietanzaManagerProvider;

  private final Provider<ContabiliManager> contabiliManagerProvider;

  private final Provider<OperazioniVelociManager> operazioniVelociManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Only stores the references. A null provider shows up as a NullPointerException the first time
   * get() uses it.
   */
  public ViewModelModule_ProvideDettaglioMovimentoViewModelFactory(ViewModelModule module,
      Provider<QuietanzaManager> quietanzaManagerProvider,
      Provider<ContabiliManager> contabiliManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider,
      Provider<UserSession> userSessionProvider) {
    this.module = module;
    this.quietanzaManagerProvider = quietanzaManagerProvider;
    this.contabiliManagerProvider = contabiliManagerProvider;
    this.operazioniVelociManagerProvider = operazioniVelociManagerProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public DettaglioMovimentoViewModel get() {
    // Providers are resolved left to right, in the order of the module method's parameters. If one
    // throws, the later providers and the module are not called.
    return provideDettaglioMovimentoViewModel(module, quietanzaManagerProvider.get(), contabiliManagerProvider.get(), operazioniVelociManagerProvider.get(), userSessionProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same argument order.
   */
  public static ViewModelModule_ProvideDettaglioMovimentoViewModelFactory create(
      ViewModelModule module, Provider<QuietanzaManager> quietanzaManagerProvider,
      Provider<ContabiliManager> contabiliManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider,
      Provider<UserSession> userSessionProvider) {
    return new ViewModelModule_ProvideDettaglioMovimentoViewModelFactory(module, quietanzaManagerProvider, contabiliManagerProvider, operazioniVelociManagerProvider, userSessionProvider);
  }

  public static DettaglioMovimentoViewModel provideDettaglioMovimentoViewModel(
      ViewModelModule instance, QuietanzaManager quietanzaManager,
      ContabiliManager contabiliManager, OperazioniVelociManager operazioniVelociManager,
      UserSession userSession) {
    // A null from the module becomes a NullPointerException with this message, so get() never
    // returns null.
    return Objects.requireNonNull(instance.provideDettaglioMovimentoViewModel(quietanzaManager, contabiliManager, operazioniVelociManager, userSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
