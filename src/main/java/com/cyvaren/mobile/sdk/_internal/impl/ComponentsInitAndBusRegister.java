/*
 * Holds the SDK's injected components in public fields, so one members-injection pass creates all
 * of them. Those whose constructors register on the bus, such as ImageCaptureCoordinator and
 * OrientationListener, start listening as a side effect of that pass.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk._internal.ComponentScope;
import com.cyvaren.mobile.sdk._internal.camera.CameraController;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.FocusStatistics;
import com.cyvaren.mobile.sdk.analysis.FrameAnalyzer;
import com.cyvaren.mobile.sdk.analysis.PipelineConfig;
import com.cyvaren.mobile.sdk.config.ConfigStore;

import javax.inject.Inject;

/**
 * Class used to register injected components on bus
 */
@ComponentScope
public class ComponentsInitAndBusRegister {
    /**
     * The fields are public and not final so the members injector can assign them directly.
     */
    @Inject
    public ImageCaptureCoordinator captureCoordinator;
    @Inject
    public BusEventSubscriber busEventSubscriber;
    @Inject
    public OrientationListener orientationListener;
    @Inject
    public ConfigStore configStore;
    @Inject
    public PipelineConfig pipelineConfig;
    /**
     * Despite the name, this field holds a FrameAnalyzer.
     */
    @Inject
    public FrameAnalyzer pipelineFactory;
    @Inject
    public CameraController cameraController;
    @Inject
    public FocusStatistics focusStatistics;
}
