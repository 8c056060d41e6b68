/*
 * Reports the display rotation on the bus as an OrientationEvent, posting only when the rotation
 * changes. Surface events turn the sensor listening on and off. The @Produce method starts
 * listening and returns the current rotation, so subscribers get a value when they register. Every
 * method that reads or changes the listener's state is synchronized on the listener.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import android.content.Context;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.cyvaren.mobile.sdk._internal.IBus;
import com.cyvaren.mobile.sdk._internal.dagger.ActivityScope;
import com.cyvaren.mobile.sdk._internal.impl.event.OrientationEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.SurfaceChangedEvent;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

@ActivityScope
public final class OrientationListener extends OrientationEventListener {

    private final IBus _bus;

    private final Display display;

    /**
     * Null means no rotation has been recorded since the last stop, so the next check always
     * counts as a change.
     */
    private OrientationEvent lastOrientation = null;

    private boolean started;

    /**
     * Returns true when there is no cached event or the rotation differs. For example, a cached
     * rotation of 1 followed by a reading of 1 returns false, and nothing is posted.
     */
    private boolean updateOrientation() {
        int rotation = display.getRotation();

        if (lastOrientation != null && rotation == lastOrientation.rotation) {
            return false;
        } else {
            lastOrientation = new OrientationEvent(rotation);
            return true;
        }
    }

    @Inject
    public OrientationListener(final Context context,
                               final WindowManager wm,
                               final IBus bus) {
        super(context);
        display = wm.getDefaultDisplay();
        _bus = bus;
        _bus.register(this);
    }

    private void start() {
        if (!started) {
            enable();
            started = true;
        }
    }

    private void stop() {
        if (started) {
            disable();
            started = false;
            // Clearing the cache makes the first reading after a restart count as new and get
            // posted.
            lastOrientation = null;
        }
    }

    @Produce
    public synchronized OrientationEvent getOrientationEvent() {
        // Otto calls producers when a subscriber for OrientationEvent registers. That call also
        // starts sensor listening, even if no surface event has arrived.
        start();
        updateOrientation();
        return lastOrientation;
    }

    @Override
    public synchronized void onOrientationChanged(int i) {
        if (!started) {
            return;
        }

        if (updateOrientation()) {
            // The cached event object is posted, so subscribers and the producer share the same
            // instance.
            _bus.post(lastOrientation);
        }
    }

    @Subscribe
    public synchronized void onSurfaceChanged(final SurfaceChangedEvent surfaceChanged) {
        if (surfaceChanged.hasSurface) {
            start();
        } else {
            stop();
        }
    }
}
