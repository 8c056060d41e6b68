/*
 * Hands out a DisposizioneClickListener by calling ManagerModule.provideRipetiManager, which takes
 * no arguments, so the factory needs only the module and no other providers; each get() calls the
 * module again.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import java.util.Objects;

import app.pagare.callbacks.DisposizioneClickListener;
import app.di.ManagerModule;

public final class ServiceManagerModule_ProvideRipetiManagerFactory implements Factory<DisposizioneClickListener> {
  private final ManagerModule module;

  public ServiceManagerModule_ProvideRipetiManagerFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public DisposizioneClickListener get() {
    return provideRipetiManager(module);
  }

  public static ServiceManagerModule_ProvideRipetiManagerFactory create(ManagerModule module) {
    return new ServiceManagerModule_ProvideRipetiManagerFactory(module);
  }

  /** Proxies {@link ManagerModule#provideRipetiManager()}. */
  public static DisposizioneClickListener provideRipetiManager(ManagerModule instance) {
    // Throws a NullPointerException with this message if the module returns null, so get() never
    // hands back null.
    return Objects.requireNonNull(
        instance.provideRipetiManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
