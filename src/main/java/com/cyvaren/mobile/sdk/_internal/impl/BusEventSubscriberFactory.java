/*
 * Dagger factory for BusEventSubscriber. It keeps the IBus provider and passes the bus it returns
 * into each new subscriber.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk._internal.IBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusEventSubscriberFactory implements Factory<BusEventSubscriber> {
    private final Provider<IBus> busProvider;

    public BusEventSubscriberFactory(Provider<IBus> provider) {
        this.busProvider = provider;
    }

    @Override
    public BusEventSubscriber get() {
        // A new subscriber is built on every call, so each get() yields a separate object.
        return new BusEventSubscriber(this.busProvider.get());
    }

    public static BusEventSubscriberFactory create(Provider<IBus> provider) {
        return new BusEventSubscriberFactory(provider);
    }
}
