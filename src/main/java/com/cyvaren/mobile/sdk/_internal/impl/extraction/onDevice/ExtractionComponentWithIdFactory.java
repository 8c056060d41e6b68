/*
 * Supplies an ExtractionComponent built by OnDeviceExtractionModule.provideReProcessBackImageStage
 * from a ReProcessBackImageStage, an IdExtractionContext and a ProcessingComponent, each taken
 * from its own provider. get() calls provideInstance, which resolves all three and hands them to
 * the static provide in that order. provide rejects a null from the module, and nothing is cached
 * in the factory between calls.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.ProcessingComponent;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractionContext;
import com.cyvaren.mobile.sdk.component.ExtractionComponent;
import com.cyvaren.mobile.sdk.images.ReProcessBackImageStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractionComponentWithIdFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<ReProcessBackImageStage> stageProvider;
    private final Provider<IdExtractionContext> idProvider;
    private final Provider<ProcessingComponent> componentProvider;

    /**
     * Keeps all three providers unresolved; the stage, context and processing component are only
     * fetched in provideInstance.
     */
    public ExtractionComponentWithIdFactory(OnDeviceExtractionModule module, Provider<ReProcessBackImageStage> provider, Provider<IdExtractionContext> provider2, Provider<ProcessingComponent> provider3) {
        this.module = module;
        this.stageProvider = provider;
        this.idProvider = provider2;
        this.componentProvider = provider3;
    }

    public ExtractionComponent provideInstance() {
        // Resolution runs stage, then context, then processing component because Java evaluates
        // arguments left to right, and it is repeated on every call.
        return provide(this.module, this.stageProvider.get(), this.idProvider.get(), this.componentProvider.get());
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public static ExtractionComponent provide(OnDeviceExtractionModule instance, ReProcessBackImageStage stage, IdExtractionContext id, ProcessingComponent component) {
        // Stage, id and component are passed in the module method's parameter order; a null return
        // throws NullPointerException with this message.
        return Objects.requireNonNull(instance.provideReProcessBackImageStage(stage, id, component), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ExtractionComponentWithIdFactory create(OnDeviceExtractionModule module, Provider<ReProcessBackImageStage> provider, Provider<IdExtractionContext> provider2, Provider<ProcessingComponent> provider3) {
        return new ExtractionComponentWithIdFactory(module, provider, provider2, provider3);
    }
}
