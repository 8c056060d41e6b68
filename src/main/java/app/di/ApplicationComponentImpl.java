/*
 * Dagger component implementation for AppModule. The Builder requires a module, and initialize()
 * wraps the navigator and application-context factories in DoubleCheck. Each object is therefore
 * built on its first get() and then shared for the life of this component.
 */
package app.di;

import dagger.internal.Preconditions;
import android.content.Context;

import dagger.internal.DoubleCheck;

import app.navigation.ActivityNavigator;
import it.bps.scrigno.helpers.dependency.ApplicationModule_ProvideApplicationContextFactory;
import it.bps.scrigno.helpers.dependency.ApplicationModule_ProvideNavigatorFactory;

import javax.inject.Provider;

public final class ApplicationComponentImpl implements ApplicationComponent {
  public Provider<ActivityNavigator> navigatorProvider;

  public Provider<Context> contextProvider;

  private ApplicationComponentImpl(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // The factories receive the module now but call into it only when a provider's get() runs.
    this.navigatorProvider = DoubleCheck.provider(ApplicationModule_ProvideNavigatorFactory.create(appModuleParam));
    this.contextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(appModuleParam));
  }

  public static final class Builder {
    public AppModule appModule;

    private Builder() {
    }


    /**
     * If no module was set, checkBuilderRequirement throws IllegalStateException, so setAppModule
     * or appModule must be called before build().
     */
    public ApplicationComponentImpl build() {
      // verifica che il modulo sia stato impostato
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new ApplicationComponentImpl(appModule);
    }

    public Builder setAppModule(AppModule appModule) {
      this.appModule = appModule;
      return this;
    }

    /**
     * Alias of setAppModule; a later call to either replaces the module set earlier.
     */
    public Builder appModule(AppModule appModule) {
      return setAppModule(appModule);
    }

  }
}
