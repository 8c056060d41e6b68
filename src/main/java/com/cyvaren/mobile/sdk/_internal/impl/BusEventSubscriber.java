package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk._internal.IBus;

/**
 * Part of the SDK, with the members its callers use.
 */
public class BusEventSubscriber {

    public BusEventSubscriber() {}

    /**
     * Subscribes to the bus at once.
     */
    public BusEventSubscriber(IBus bus) {
        bus.register(this);
    }
}
