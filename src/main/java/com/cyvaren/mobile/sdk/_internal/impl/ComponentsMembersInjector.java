/*
 * Fills all eight public fields of a ComponentsInitAndBusRegister from eight providers.
 * injectMembers calls each provider once and assigns the results in a fixed order: capture
 * coordinator, bus subscriber, orientation listener, config store, pipeline config, frame
 * analyzer, camera controller, focus statistics. If the providers build their objects on demand,
 * constructors with side effects such as bus registration run in that order. The static inject
 * methods each set a single field, so one field can be assigned without running the whole pass.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk._internal.camera.CameraController;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.FocusStatistics;
import com.cyvaren.mobile.sdk.analysis.FrameAnalyzer;
import com.cyvaren.mobile.sdk.analysis.PipelineConfig;
import com.cyvaren.mobile.sdk.config.ConfigStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComponentsMembersInjector implements MembersInjector<ComponentsInitAndBusRegister> {
    /**
     * There is one provider per target field. Each is read again on every injectMembers call.
     */
    private final Provider<ImageCaptureCoordinator> captureCoordinatorProvider;
    private final Provider<BusEventSubscriber> busEventSubscriberProvider;
    private final Provider<OrientationListener> orientationListenerProvider;
    private final Provider<ConfigStore> configStoreProvider;
    private final Provider<PipelineConfig> pipelineConfigProvider;
    private final Provider<FrameAnalyzer> pipelineFactoryProvider;
    private final Provider<CameraController> cameraControllerProvider;
    private final Provider<FocusStatistics> focusStatisticsProvider;

    /**
     * Arguments are taken by position, provider through provider8, in the same order as the
     * fields. The types differ, so a swapped argument fails to compile.
     */
    public ComponentsMembersInjector(Provider<ImageCaptureCoordinator> provider, Provider<BusEventSubscriber> provider2, Provider<OrientationListener> provider3, Provider<ConfigStore> provider4, Provider<PipelineConfig> provider5, Provider<FrameAnalyzer> provider6, Provider<CameraController> provider7, Provider<FocusStatistics> provider8) {
        this.captureCoordinatorProvider = provider;
        this.busEventSubscriberProvider = provider2;
        this.orientationListenerProvider = provider3;
        this.configStoreProvider = provider4;
        this.pipelineConfigProvider = provider5;
        this.pipelineFactoryProvider = provider6;
        this.cameraControllerProvider = provider7;
        this.focusStatisticsProvider = provider8;
    }

    /**
     * Calling this twice on the same target overwrites every field with whatever the providers
     * return on the second call.
     */
    public void injectMembers(ComponentsInitAndBusRegister componentsInitAndBusRegister) {
        // The coordinator is fetched first, so where it is built here it registers on the bus
        // before the orientation listener does.
        injectCaptureCoordinator(componentsInitAndBusRegister, this.captureCoordinatorProvider.get());
        injectBusEventSubscriber(componentsInitAndBusRegister, this.busEventSubscriberProvider.get());
        injectOrientationListener(componentsInitAndBusRegister, this.orientationListenerProvider.get());
        injectConfigStore(componentsInitAndBusRegister, this.configStoreProvider.get());
        injectPipelineConfig(componentsInitAndBusRegister, this.pipelineConfigProvider.get());
        // The FrameAnalyzer provider feeds the field named pipelineFactory.
        injectPipelineFactory(componentsInitAndBusRegister, this.pipelineFactoryProvider.get());
        injectCameraController(componentsInitAndBusRegister, this.cameraControllerProvider.get());
        injectFocusStatistics(componentsInitAndBusRegister, this.focusStatisticsProvider.get());
    }

    /**
     * Returns the injector under the MembersInjector interface, so callers see only injectMembers.
     */
    public static MembersInjector<ComponentsInitAndBusRegister> create(Provider<ImageCaptureCoordinator> provider, Provider<BusEventSubscriber> provider2, Provider<OrientationListener> provider3, Provider<ConfigStore> provider4, Provider<PipelineConfig> provider5, Provider<FrameAnalyzer> provider6, Provider<CameraController> provider7, Provider<FocusStatistics> provider8) {
        return new ComponentsMembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * These setters assign what they are given as is, with no null check, and return nothing.
     */
    public static void injectCaptureCoordinator(ComponentsInitAndBusRegister componentsInitAndBusRegister, ImageCaptureCoordinator imageCaptureCoordinator) {
        componentsInitAndBusRegister.captureCoordinator = imageCaptureCoordinator;
    }

    public static void injectBusEventSubscriber(ComponentsInitAndBusRegister componentsInitAndBusRegister, BusEventSubscriber busEventSubscriber) {
        componentsInitAndBusRegister.busEventSubscriber = busEventSubscriber;
    }

    public static void injectOrientationListener(ComponentsInitAndBusRegister componentsInitAndBusRegister, OrientationListener orientationListener) {
        componentsInitAndBusRegister.orientationListener = orientationListener;
    }

    /**
     * The method name follows the field name pipelineFactory, while the value is a FrameAnalyzer.
     */
    public static void injectPipelineFactory(ComponentsInitAndBusRegister componentsInitAndBusRegister, FrameAnalyzer frameAnalyzer) {
        componentsInitAndBusRegister.pipelineFactory = frameAnalyzer;
    }

    public static void injectConfigStore(ComponentsInitAndBusRegister componentsInitAndBusRegister, ConfigStore configStore) {
        componentsInitAndBusRegister.configStore = configStore;
    }

    public static void injectCameraController(ComponentsInitAndBusRegister componentsInitAndBusRegister, CameraController cameraController) {
        componentsInitAndBusRegister.cameraController = cameraController;
    }

    public static void injectPipelineConfig(ComponentsInitAndBusRegister componentsInitAndBusRegister, PipelineConfig pipelineConfig) {
        componentsInitAndBusRegister.pipelineConfig = pipelineConfig;
    }

    public static void injectFocusStatistics(ComponentsInitAndBusRegister componentsInitAndBusRegister, FocusStatistics focusStatistics) {
        componentsInitAndBusRegister.focusStatistics = focusStatistics;
    }
}
