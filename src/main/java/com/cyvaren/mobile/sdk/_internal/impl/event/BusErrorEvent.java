package com.cyvaren.mobile.sdk._internal.impl.event;

/**
 * Carries an error raised while dispatching on the bus, so it is rethrown from a subscriber.
 */
public class BusErrorEvent {

    public final RuntimeException error;

    public BusErrorEvent(RuntimeException error) {
        this.error = error;
    }
}
