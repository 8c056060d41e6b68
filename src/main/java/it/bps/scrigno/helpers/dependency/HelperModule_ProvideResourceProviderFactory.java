/*
 * Supplies a LabelResolver by calling the static CoreModule.provideResourceProvider on each get(),
 * and rejects null. Because the factory holds no state, create() always returns the one shared
 * instance from InstanceHolder.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import app.di.CoreModule;

public final class HelperModule_ProvideResourceProviderFactory implements Factory<LabelResolver> {
  @Override
  public LabelResolver get() {
    return provideResourceProvider();
  }

  public static HelperModule_ProvideResourceProviderFactory create() {
    // The JVM creates InstanceHolder.INSTANCE the first time this line reads it, so no instance
    // exists before create() or another access to the holder.
    return InstanceHolder.INSTANCE;
  }

  public static LabelResolver provideResourceProvider() {
    // This is a static call, so no CoreModule instance is needed.
    return Objects.requireNonNull(CoreModule.provideResourceProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    public static final HelperModule_ProvideResourceProviderFactory INSTANCE = new HelperModule_ProvideResourceProviderFactory();

    private InstanceHolder() {
    }
  }
}
