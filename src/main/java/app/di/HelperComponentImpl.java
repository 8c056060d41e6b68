/*
 * Dagger component implementation over CoreModule. initialize() wraps three module factories in
 * DoubleCheck providers, so the AppConfig, UserSession and UserPreferences objects are each
 * created on first get() and then reused for the life of this component. The accessors read
 * through those providers. The Builder supplies the module and creates a default CoreModule when
 * none was given.
 */
package app.di;

import dagger.internal.DoubleCheck;

import app.data.UserPreferences;
import app.data.UserSession;
import it.bps.scrigno.helpers.application.AppConfig;
import it.bps.scrigno.helpers.dependency.HelperModule_ProvideDataManagerFactory;
import it.bps.scrigno.helpers.dependency.HelperModule_ProvideSharedPreferencesManagerFactory;
import it.bps.scrigno.helpers.dependency.HelperModule_ProvideWConstantsFactory;

import javax.inject.Provider;

public final class HelperComponentImpl implements HelperComponent {
  public Provider<AppConfig> appConfigProvider;

  public Provider<UserSession> userSessionProvider;

  public Provider<UserPreferences> userPreferencesProvider;

  private HelperComponentImpl(CoreModule helperModuleParam) {

    initialize(helperModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CoreModule helperModuleParam) {
    // The factories take the module now but call it only when a provider's get() first runs.
    this.appConfigProvider = DoubleCheck.provider(HelperModule_ProvideWConstantsFactory.create(helperModuleParam));
    this.userSessionProvider = DoubleCheck.provider(HelperModule_ProvideDataManagerFactory.create(helperModuleParam));
    this.userPreferencesProvider = DoubleCheck.provider(HelperModule_ProvideSharedPreferencesManagerFactory.create(helperModuleParam));
  }

  /**
   * dataManager(), userSession() and getDataManager() all return the same memoized UserSession;
   * the interface declares only dataManager().
   */
  public UserSession dataManager() {
    return userSessionProvider.get();
  }

  public UserSession userSession() {
    return userSessionProvider.get();
  }

  public UserSession getDataManager() {
    return userSessionProvider.get();
  }

  public AppConfig wConstants() {
    return appConfigProvider.get();
  }

  public static final class Builder {
    public CoreModule helperModule;

    /** The same module under the name some callers set it by; build() takes whichever was set. */
    public CoreModule coreModule;

    private Builder() {
    }


    /**
     * Precedence is helperModule if set, then the coreModule field, then a new CoreModule, so
     * build() never fails for lack of a module.
     */
    public HelperComponentImpl build() {
      if (helperModule == null) {
        this.helperModule = coreModule;
      }
      if (helperModule == null) {
        this.helperModule = new CoreModule();
      }
      return new HelperComponentImpl(helperModule);
    }

    public Builder setHelperModule(CoreModule helperModule) {
      this.helperModule = helperModule;
      return this;
    }

    public Builder helperModule(CoreModule helperModule) {
      return setHelperModule(helperModule);
    }

    /**
     * Writes helperModule, not the coreModule field; that field is read only when assigned
     * directly.
     */
    public Builder coreModule(CoreModule coreModule) {
      return setHelperModule(coreModule);
    }

  }
}
