package app.di;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton-scoped component over CoreModule; it declares no accessor methods.
 */
@Singleton
@Component(modules = {
        CoreModule.class
})
public interface HelperComponent {

}
