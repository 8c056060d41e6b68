/*
 * Fills the dataManager field of an AuthFlowLauncher that already exists, using a UserSession
 * provider. The factory in this package skips this class's provider and calls the static
 * injectDataManager directly with its own value.
 */
package it.bps.scrigno.helpers.service;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import app.auth.flow.AuthFlowLauncher;
import app.data.UserSession;

public final class BpsAuthManager_MembersInjector implements MembersInjector<AuthFlowLauncher> {
  private final Provider<UserSession> dataManagerProvider;

  public BpsAuthManager_MembersInjector(Provider<UserSession> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AuthFlowLauncher> create(
      Provider<UserSession> dataManagerProvider) {
    return new BpsAuthManager_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(AuthFlowLauncher instance) {
    // The provider is queried afresh on every call, and this injector caches nothing.
    injectDataManager(instance, this.dataManagerProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.helpers.service.BpsAuthManager.dataManager")
  public static void injectDataManager(AuthFlowLauncher instance, UserSession dataManager) {
    instance.dataManager = dataManager;
  }
}
