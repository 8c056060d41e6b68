package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.CameraDevice;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.CameraFocusController;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.ContinuousFocusController;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.FixedFocusController;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.TapFocusController;

/**
 * Part of the SDK, with the members its callers use.
 */
@dagger.Module
public class CameraModule {

    @dagger.Provides
    public CameraDevice provideWrappedCamera(CameraFocusController a0, CameraDevice a1) { return a1; }

    @dagger.Provides
    public CameraDevice provideCamera(CameraFocusController a0, CameraDevice a1) { return a1; }

    @dagger.Provides
    public CameraDevice provideContinuousFocusCamera(ContinuousFocusController a0) { return a0; }

    @dagger.Provides
    public CameraDevice provideFixedFocusCamera(FixedFocusController a0) { return a0; }

    @dagger.Provides
    public CameraDevice provideTapFocusCamera(TapFocusController a0) { return a0; }
}
