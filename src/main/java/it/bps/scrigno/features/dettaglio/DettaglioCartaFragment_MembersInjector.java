/*
 * Dagger member injector for DettaglioCartaFragment. It keeps providers for the user session and
 * the card-detail view model, and injectMembers asks each provider for an instance and writes it
 * into the fragment's matching field. The static inject methods do the actual field writes and can
 * also be called on their own with ready-made values.
 */
package it.bps.scrigno.features.dettaglio;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import app.data.UserSession;

public final class DettaglioCartaFragment_MembersInjector
    implements MembersInjector<DettaglioCartaFragment> {
  private final Provider<UserSession> dataManagerProvider;

  private final Provider<DettaglioCartaViewModel> dettaglioCartaViewModelProvider;

  public DettaglioCartaFragment_MembersInjector(
      Provider<UserSession> dataManagerProvider,
      Provider<DettaglioCartaViewModel> dettaglioCartaViewModelProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dettaglioCartaViewModelProvider = dettaglioCartaViewModelProvider;
  }

  public static MembersInjector<DettaglioCartaFragment> create(
      Provider<UserSession> dataManagerProvider,
      Provider<DettaglioCartaViewModel> dettaglioCartaViewModelProvider) {
    return new DettaglioCartaFragment_MembersInjector(dataManagerProvider, dettaglioCartaViewModelProvider);
  }

  @Override
  public void injectMembers(DettaglioCartaFragment instance) {
    // The session is injected before the view model. Every injectMembers call invokes get() again,
    // so whether fragments share instances depends entirely on the providers passed in.
    injectDataManager(instance, dataManagerProvider.get());
    injectDettaglioCartaViewModel(instance, dettaglioCartaViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.dettaglio.DettaglioCartaFragment.dataManager")
  public static void injectDataManager(DettaglioCartaFragment instance, UserSession dataManager) {
    instance.dataManager = dataManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.dettaglio.DettaglioCartaFragment.dettaglioCartaViewModel")
  public static void injectDettaglioCartaViewModel(DettaglioCartaFragment instance, DettaglioCartaViewModel dettaglioCartaViewModel) {
    instance.dettaglioCartaViewModel = dettaglioCartaViewModel;
  }
}
