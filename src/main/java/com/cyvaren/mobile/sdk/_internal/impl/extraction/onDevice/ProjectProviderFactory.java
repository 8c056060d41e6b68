/*
 * Supplies an IProjectProvider by passing a ProjectProviderSource from its provider to
 * OnDeviceExtractionModule.provideProjectProvider. get() delegates to provideInstance, which
 * resolves the source each time and forwards it to the static provide. provide throws instead of
 * returning null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extract.id.IProjectProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ProjectProviderFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<ProjectProviderSource> sourceProvider;

    public ProjectProviderFactory(OnDeviceExtractionModule module, Provider<ProjectProviderSource> provider) {
        this.module = module;
        this.sourceProvider = provider;
    }

    public IProjectProvider provideInstance() {
        // The source is requested on every call; this factory holds no resolved instance.
        return provide(this.module, this.sourceProvider.get());
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public static IProjectProvider provide(OnDeviceExtractionModule instance, ProjectProviderSource source) {
        // A null from provideProjectProvider turns into a NullPointerException with this message.
        return Objects.requireNonNull(instance.provideProjectProvider(source), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProjectProviderFactory create(OnDeviceExtractionModule module, Provider<ProjectProviderSource> provider) {
        return new ProjectProviderFactory(module, provider);
    }
}
