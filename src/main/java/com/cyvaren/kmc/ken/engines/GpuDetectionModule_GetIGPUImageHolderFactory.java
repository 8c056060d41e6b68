/*
 * Dagger factory for the IGPUImageHolder binding. get obtains a GPUImageHolderImpl from its
 * provider, passes it through the module's imageHolder method and rejects a null result. The
 * factory keeps no instance itself, so any sharing of the holder comes from whatever wraps this
 * factory in the component.
 */
package com.cyvaren.kmc.ken.engines;

import com.cyvaren.kmc.ken.engines.gpu.GPUImageHolderImpl;
import com.cyvaren.kmc.ken.engines.gpu.IGPUImageHolder;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class GpuDetectionModule_GetIGPUImageHolderFactory implements Factory<IGPUImageHolder> {
    private final GpuDetectionModule module;
    private final Provider<GPUImageHolderImpl> imageHolderProvider;

    public GpuDetectionModule_GetIGPUImageHolderFactory(GpuDetectionModule paramGpuDetectionModule, Provider<GPUImageHolderImpl> paramProvider) {
        this.module = paramGpuDetectionModule;
        this.imageHolderProvider = paramProvider;
    }

    public static GpuDetectionModule_GetIGPUImageHolderFactory create(GpuDetectionModule paramGpuDetectionModule, Provider<GPUImageHolderImpl> paramProvider) {
        return new GpuDetectionModule_GetIGPUImageHolderFactory(paramGpuDetectionModule, paramProvider);
    }

    /**
     * Static variant that converts a holder the caller supplies, applying the same non-null rule
     * as get.
     */
    public static IGPUImageHolder proxyGetIGPUImageHolder(GpuDetectionModule paramGpuDetectionModule, GPUImageHolderImpl paramGPUImageHolderImpl) {
        IGPUImageHolder holder = paramGpuDetectionModule.imageHolder(paramGPUImageHolderImpl);
        Objects.requireNonNull(holder, "Cannot return null from a non-@Nullable @Provides method");
        return holder;
    }

    @Override
    public final IGPUImageHolder get() {
        // Each call asks the provider afresh; the module method only returns what it receives.
        IGPUImageHolder holder = this.module.imageHolder(this.imageHolderProvider.get());
        Objects.requireNonNull(holder, "Cannot return null from a non-@Nullable @Provides method");
        return holder;
    }
}
