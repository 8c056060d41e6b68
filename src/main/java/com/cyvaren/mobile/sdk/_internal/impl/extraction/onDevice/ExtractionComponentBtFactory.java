/*
 * Supplies an ExtractionComponent built by
 * OnDeviceExtractionModule.provideReProcessFrontImageStage from three inputs: a
 * ReProcessFrontImageStage, an IdExtractionContext and a ProcessingComponent, each fetched from
 * its own provider. get() goes through provideInstance, which resolves all three and passes them
 * in that order to the static provide. provide refuses a null result, and the factory keeps no
 * instance between calls.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.ProcessingComponent;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractionContext;
import com.cyvaren.mobile.sdk.component.ExtractionComponent;
import com.cyvaren.mobile.sdk.images.ReProcessFrontImageStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractionComponentBtFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<ReProcessFrontImageStage> stageProvider;
    private final Provider<IdExtractionContext> idProvider;
    private final Provider<ProcessingComponent> componentProvider;

    /**
     * Holds the three providers unresolved, so none of the stage, context or processing component
     * is built until get().
     */
    public ExtractionComponentBtFactory(OnDeviceExtractionModule module, Provider<ReProcessFrontImageStage> provider, Provider<IdExtractionContext> provider2, Provider<ProcessingComponent> provider3) {
        this.module = module;
        this.stageProvider = provider;
        this.idProvider = provider2;
        this.componentProvider = provider3;
    }

    public ExtractionComponent provideInstance() {
        // Arguments are evaluated left to right, so the stage is resolved first, then the context,
        // then the processing component, and all three again on every call.
        return provide(this.module, this.stageProvider.get(), this.idProvider.get(), this.componentProvider.get());
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public static ExtractionComponent provide(OnDeviceExtractionModule instance, ReProcessFrontImageStage stage, IdExtractionContext id, ProcessingComponent component) {
        // The order of stage, id and component must match the module method's parameters; a null
        // result throws NullPointerException with this message.
        return Objects.requireNonNull(instance.provideReProcessFrontImageStage(stage, id, component), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ExtractionComponentBtFactory create(OnDeviceExtractionModule module, Provider<ReProcessFrontImageStage> provider, Provider<IdExtractionContext> provider2, Provider<ProcessingComponent> provider3) {
        return new ExtractionComponentBtFactory(module, provider, provider2, provider3);
    }
}
