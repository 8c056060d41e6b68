/*
 * Dagger members injector for BaseActivity.navigator. injectMembers asks the stored provider for a
 * navigator on each call. injectNavigator is the static setter that BaseActivity.onCreate calls
 * directly with a value from the application component's provider, bypassing this instance.
 */
package it.bps.scrigno.helpers.features;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import app.navigation.ActivityNavigator;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<ActivityNavigator> navigatorProvider;

    public BaseActivity_MembersInjector(Provider<ActivityNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<BaseActivity> create(Provider<ActivityNavigator> navigatorProvider) {
        return new BaseActivity_MembersInjector(navigatorProvider);
    }

    @InjectedFieldSignature("it.bps.scrigno.helpers.features.BaseActivity.navigator")
    public static void injectNavigator(BaseActivity baseActivity, ActivityNavigator activityNavigator) {
        baseActivity.navigator = activityNavigator;
    }

    @Override
    public void injectMembers(BaseActivity baseActivity) {
        injectNavigator(baseActivity, this.navigatorProvider.get());
    }
}
