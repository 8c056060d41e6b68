/*
 * Exposes the app's core objects to the graph as singletons. The existing UserSession, AppConfig
 * and UserPreferences instances are handed over as they are, while one LabelResolver is created on
 * first request and then shared.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import it.bps.scrigno.helpers.application.AppConfig;
import it.bps.scrigno.helpers.features.LabelResolver;

import javax.inject.Singleton;

import app.data.UserSession;
import app.data.UserPreferences;

/**
 * Provide classi core tipo {@link UserSession}
 */
@Module
public class CoreModule {

    @Singleton
    @Provides
    public UserSession provideDataManager() {
        return UserSession.INSTANCE;
    }

    @Singleton
    @Provides
    public AppConfig provideWConstants() {
        return AppConfig.INSTANCE;
    }

    /**
     * Static, so Dagger calls it without a CoreModule instance.
     */
    @Singleton
    @Provides
    public static LabelResolver provideResourceProvider() {
        return new LabelResolver();
    }

    @Singleton
    @Provides
    public UserPreferences provideSharedPreferencesManager() {
        return UserPreferences.getInstance();
    }
}
