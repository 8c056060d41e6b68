/*
 * Singleton-scoped Dagger component over AppModule that declares no accessors.
 */
package app.di;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class
})
public interface ApplicationComponent {

}
