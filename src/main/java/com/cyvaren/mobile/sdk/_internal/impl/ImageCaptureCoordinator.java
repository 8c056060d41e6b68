/*
 * Turns a capture request plus a stored preview frame into an ImageCapturedBusEvent or a
 * CaptureFailedEvent. Preview events are stored only while canCapture() holds. Only the newest
 * frame or bitmap is kept, and a frame whose state is marked failed clears the store instead. A
 * request, together with a later frame or a change to useVideo, triggers captureImage. It posts
 * the captured image when video is on and fails the request when it is off. Either outcome calls
 * reset, so each request gives at most one result event. A request that carries a callback is only
 * armed once the callback reports back. It then sets forceCapture, which lets frames in even while
 * the preview is suspended.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import android.graphics.Bitmap;

import com.cyvaren.mobile.sdk._internal.IBus;
import com.cyvaren.mobile.sdk._internal.camera.CaptureCallback;
import com.cyvaren.mobile.sdk._internal.impl.event.BitmapRequestEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.CaptureCallbackEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.CaptureFailedEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.CaptureRequestedEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.CaptureResetEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.ImageCapturedBusEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.PreviewBitmapReadyEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.PreviewImageReadyBusEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.PreviewStoppedEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.PreviewSuspendedEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.UseVideoChangedEvent;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class ImageCaptureCoordinator {
    private final IBus _bus;

    /**
     * Holds at most one of these two at a time, because each new frame first calls clearPreview.
     */
    private PreviewImageReadyBusEvent previewEvent;
    private Bitmap previewBitmap;
    private boolean captureRequested;
    private boolean useVideo;
    private boolean previewSuspended;
    private boolean forceCapture;

    @Inject
    public ImageCaptureCoordinator(final IBus bus) {
        _bus = bus;
        bus.register(this);
    }

    private synchronized void captureIfRequested() {
        if (captureRequested) {
            captureImage();
        }
    }

    private synchronized void captureImage() {
        // With video off, a pending request fails at once instead of waiting for a frame.
        if (useVideo) {
            captureFromPreview();
        } else {
            postNoImage();
        }
    }

    private void postNoImage() {
        _bus.post(new CaptureFailedEvent());
        reset();
    }

    private void captureFromPreview() {
        final Bitmap bitmap = copyPreviewBitmap();
        // When no usable frame exists, nothing is posted and captureRequested stays true, so the
        // next stored frame retries the capture.
        if (bitmap != null) {
            postImageCaptured(bitmap);
        }
    }

    private void postImageCaptured(final Bitmap bitmap) {
        _bus.post(new ImageCapturedBusEvent(bitmap));
        reset();
    }

    private Bitmap copyPreviewBitmap() {
        Bitmap bitmap = null;

        if (previewBitmap != null) {
            // The request event is posted before the frame is taken, in both branches.
            _bus.post(new BitmapRequestEvent());
            bitmap = previewBitmap;
        } else if (previewEvent != null) {
            _bus.post(new BitmapRequestEvent());
            bitmap = previewEvent.getBitmap(true);
        }

        // A recycled or missing bitmap counts as no frame. The stored preview is dropped so a
        // stale frame is not retried.
        if (bitmap == null || bitmap.isRecycled()) {
            clearPreview();
            return null;
        } else {
            return Bitmap.createBitmap(bitmap);
        }
    }

    /**
     * Clearing both flags closes the request, so later frames are ignored until a new request
     * comes in.
     */
    private void reset() {
        clearPreview();
        captureRequested = false;
        forceCapture = false;
    }

    private void clearPreview() {
        previewEvent = null;
        previewBitmap = null;
    }

    private boolean canCapture() {
        // && binds tighter, so this reads as (useVideo && !previewSuspended) || forceCapture. For
        // example, with video on and the preview suspended the result is false, unless
        // forceCapture is true.
        return useVideo && !previewSuspended || forceCapture;
    }

    @Subscribe
    public synchronized void onCaptureRequested(final CaptureRequestedEvent event) {
        // On the callback path nothing is armed yet. Either reported result sets both flags, so
        // the next frame allowed in is captured even if the preview is suspended.
        if (event.hasCallback) {
            _bus.post(new CaptureCallbackEvent(new CaptureCallback() {
                @Override
                public synchronized void onCaptureResult(boolean success) {
                    forceCapture = true;
                    captureRequested = true;
                }
            }));
        } else {
            captureRequested = true;
            // If a frame is already stored, the capture happens right away. Otherwise it waits for
            // the next preview event.
            captureIfRequested();
        }
    }

    @Subscribe
    public void onPreviewImageReady(final PreviewImageReadyBusEvent event) {
        // Frames arriving outside the capture window are dropped without touching the stored
        // frame.
        if (!canCapture()) {
            return;
        }
        clearPreview();
        // A null state counts as good. A failed state leaves the store empty after clearPreview.
        if (event.state == null || !event.state.failed) {
            previewEvent = event;
        }
        captureIfRequested();
    }

    @Subscribe
    public void onPreviewBitmapReady(final PreviewBitmapReadyEvent event) {
        if (!canCapture()) {
            return;
        }
        clearPreview();
        if (event.state == null || !event.state.failed) {
            previewBitmap = event.bitmap;
        }
        captureIfRequested();
    }

    /**
     * The coordinator also receives its own posted ImageCapturedBusEvent, which clears the store
     * once more.
     */
    @Subscribe
    public void onImageCaptured(final ImageCapturedBusEvent event) {
        clearPreview();
    }

    @Subscribe
    public void onCaptureReset(final CaptureResetEvent event) {
        clearPreview();
    }

    @Subscribe
    public void onUseVideoChanged(final UseVideoChangedEvent event) {
        // Turning video on with a request pending captures from the stored frame. Turning it off
        // fails the pending request.
        useVideo = event.useVideo;
        captureIfRequested();
    }

    @Subscribe
    public void onPreviewStopped(final PreviewStoppedEvent event) {
        // A stop event lifts any earlier suspension.
        previewSuspended = false;
    }

    @Subscribe
    public void onPreviewSuspended(final PreviewSuspendedEvent event) {
        previewSuspended = true;
        // A frame stored before the suspension is discarded so it cannot be captured afterwards.
        clearPreview();
    }
}
