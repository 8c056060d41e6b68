/*
 * Builds AuthFlowLauncher objects for Dagger in two steps. get() constructs one through
 * newInstance from the context, activity and LabelResolver providers, then passes it to
 * BpsAuthManager_MembersInjector.injectDataManager to fill its dataManager field from the fourth
 * provider. Each get() call returns a new object, and field injection always follows construction.
 */
package it.bps.scrigno.helpers.service;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;

import javax.inject.Provider;

import app.auth.flow.AuthFlowLauncher;
import app.data.UserSession;

public final class BpsAuthManager_Factory implements Factory<AuthFlowLauncher> {
  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<LabelResolver> resourceProvider;

  private final Provider<UserSession> dataManagerProvider;

  public BpsAuthManager_Factory(Provider<Context> contextProvider,
      Provider<Activity> activityProvider, Provider<LabelResolver> resourceProvider,
      Provider<UserSession> dataManagerProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.resourceProvider = resourceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static BpsAuthManager_Factory create(Provider<Context> contextProvider,
      Provider<Activity> activityProvider, Provider<LabelResolver> resourceProvider,
      Provider<UserSession> dataManagerProvider) {
    return new BpsAuthManager_Factory(contextProvider, activityProvider, resourceProvider, dataManagerProvider);
  }

  /**
   * Only constructs the object. The result has no dataManager until injectDataManager runs on it.
   */
  public static AuthFlowLauncher newInstance(Context context, Activity activity,
                                             LabelResolver resource) {
    return new AuthFlowLauncher(context, activity, resource);
  }

  @Override
  public AuthFlowLauncher get() {
    AuthFlowLauncher instance = newInstance(contextProvider.get(), activityProvider.get(), resourceProvider.get());
    // Field injection has to come after the constructor because it writes into the object that
    // newInstance returned.
    BpsAuthManager_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }
}
