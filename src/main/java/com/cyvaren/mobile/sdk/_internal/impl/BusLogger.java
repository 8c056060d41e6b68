/*
 * Sends LogEvents posted on an Otto bus to the SDK Logger, choosing the logger method by the
 * event's level.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk._internal.Logger;
import com.cyvaren.mobile.sdk._internal.impl.event.LogEvent;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class BusLogger {
    private final Bus bus;

    public BusLogger(Bus bus) {
        this.bus = bus;
        // Registration in the constructor means events are received as soon as the object exists,
        // and for as long as the bus keeps it.
        this.bus.register(this);
    }

    @Subscribe
    public void onLogEvent(LogEvent event) {
        switch (event.level) {
            case DEBUG:
                Logger.debug(event.tag, event.message);
                break;
            case ERROR:
                Logger.error(event.tag, event.message, event.throwable);
                break;
            // Any level other than DEBUG or ERROR is logged as verbose, without the throwable.
            default:
                Logger.verbose(event.tag, event.message);
                break;
        }
    }
}
