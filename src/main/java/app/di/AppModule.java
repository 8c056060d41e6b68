/*
 * Dagger module exposing the application object, a navigator and the user preferences as
 * singletons. It is constructed with the running AndroidApplication, which becomes the graph's
 * Context.
 */
package app.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import app.data.UserPreferences;
import app.navigation.ActivityNavigator;
import it.bps.scrigno.helpers.application.AndroidApplication;

import javax.inject.Singleton;

@Module
public class AppModule {

    public final AndroidApplication application;

    public AppModule(AndroidApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Context provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    public ActivityNavigator provideNavigator() {
        return new ActivityNavigator();
    }

    /**
     * The returned object comes from UserPreferences.getInstance(); the argument does not change
     * the result.
     */
    @Provides
    @Singleton
    public UserPreferences provideSharedPreferencesManager(UserPreferences userPreferences) {
        return UserPreferences.getInstance();
    }
}
