package app.di;

import dagger.Component;

import it.bps.scrigno.helpers.dependency.KeyValuesWithActionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ViewModelModule.class,
        ManagerModule.class,
        ApiServiceModule.class,
        RestAdapterModule.class,
        ZalronexAdapterModule.class,
        CoreModule.class,
        ScreenModelModule.class,
        DispositiveDelegatesModule.class,
        KeyValuesWithActionModule.class
})
public interface AppComponent {
}
