package com.cyvaren.mobile.sdk._internal.capture;

import com.cyvaren.mobile.sdk._internal.view.IOverlayView;

/**
 * Drives one capture screen: it shows the overlay guidance and takes the picture.
 */
public interface CaptureController {

    void setOverlayView(IOverlayView overlayView);

    void setCaptureCriteria(CaptureCriteria criteria);
}
