package app.di;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton-scoped component over CoreModule.
 */
@Singleton
@Component(modules = {
        CoreModule.class
})
public interface HelperComponent {

    /**
     * The session the landing and the help screens read through the component.
     */
    app.data.UserSession dataManager();
}
