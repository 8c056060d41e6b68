/*
 * Supplies a RapportoSelezionatoManager through Dagger's Factory interface with no inputs. get()
 * calls the static ManagerModule.provideRapportoSelezionatoManager and rejects null. No module
 * instance or provider is held, so one shared factory instance serves all callers.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.ManagerModule;

import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;

import java.util.Objects;

public final class ServiceManagerModule_ProvideRapportoSelezionatoManagerFactory implements Factory<RapportoSelezionatoManager> {
  /**
   * Each call goes to the module again, and whether the same manager comes back is up to that
   * method.
   */
  @Override 
  public RapportoSelezionatoManager get() {    return provideRapportoSelezionatoManager();
  }

  public static RapportoSelezionatoManager provideRapportoSelezionatoManager() {
    RapportoSelezionatoManager manager = ManagerModule.provideRapportoSelezionatoManager();
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  /**
   * Always returns the same shared instance rather than building a new factory.
   */
  public static ServiceManagerModule_ProvideRapportoSelezionatoManagerFactory create() {    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM initialises this nested class only when INSTANCE is first read. The shared factory is
   * therefore created lazily and at most once per class loader.
   */
  public static final class InstanceHolder {
    public static final ServiceManagerModule_ProvideRapportoSelezionatoManagerFactory INSTANCE = new ServiceManagerModule_ProvideRapportoSelezionatoManagerFactory();

    private InstanceHolder() {}
  }
}
