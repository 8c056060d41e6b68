/*
 * Supplies an ImageStage for a ProcessFrontImageStep. get() resolves the step, an IdDataSource and
 * a ProcessingComponent from their providers and passes them to
 * OnDeviceExtractionModule.provideProcessFrontImageStage. Apart from the step type and the module
 * method called, the wiring matches ProcessBackImageStageFactory, and the static entry point is
 * again named provideAnalyzer.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.ProcessingComponent;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdDataSource;
import com.cyvaren.mobile.sdk.imaging.ImageStage;
import com.cyvaren.mobile.sdk.steps.ProcessFrontImageStep;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ProcessFrontImageStageFactory implements Factory<ImageStage> {
    private final OnDeviceExtractionModule module;
    private final Provider<ProcessFrontImageStep> dataProvider;
    /**
     * Supplies the IdDataSource given to the module as its second argument.
     */
    private final Provider<IdDataSource> sourceProvider;
    /**
     * This field is a Provider, not the component itself; the ProcessingComponent is obtained only
     * when get() calls it.
     */
    private final Provider<ProcessingComponent> processingComponent;

    public ProcessFrontImageStageFactory(OnDeviceExtractionModule module, Provider<ProcessFrontImageStep> dataProvider, Provider<IdDataSource> sourceProvider,
                             Provider<ProcessingComponent> processingComponent) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.sourceProvider = sourceProvider;
        this.processingComponent = processingComponent;
    }

    @Override
    public ImageStage get() {
        // Inputs are resolved left to right (step, then source, then component) on every get(),
        // and none is held by the factory afterwards.
        return provideAnalyzer(module, dataProvider.get(), sourceProvider.get(), processingComponent.get());
    }

    public static ProcessFrontImageStageFactory create(OnDeviceExtractionModule module, Provider<ProcessFrontImageStep> dataProvider,
                                           Provider<IdDataSource> sourceProvider, Provider<ProcessingComponent> processingComponent) {
        return new ProcessFrontImageStageFactory(module, dataProvider, sourceProvider, processingComponent);
    }

    public static ImageStage provideAnalyzer(OnDeviceExtractionModule instance, ProcessFrontImageStep data, IdDataSource source,
                                     ProcessingComponent processingComponent) {
        // The arguments go to the module in its declared order. A null result triggers a
        // NullPointerException with this message.
        return Objects.requireNonNull(instance.provideProcessFrontImageStage(data, source, processingComponent), "Cannot return null from a non-@Nullable @Provides method");
    }
}
