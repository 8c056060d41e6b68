/*
 * Dagger factory for OrientationListener. It fetches a Context, WindowManager and IBus from its
 * three providers and passes them to the constructor in that order.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import android.content.Context;
import android.view.WindowManager;

import com.cyvaren.mobile.sdk._internal.IBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrientationListenerFactory implements Factory<OrientationListener> {
    private final Provider<Context> contextProvider;
    private final Provider<WindowManager> windowManagerProvider;
    private final Provider<IBus> busProvider;

    /**
     * Providers are stored by position: context, window manager, bus.
     */
    public OrientationListenerFactory(Provider<Context> provider, Provider<WindowManager> provider2, Provider<IBus> provider3) {
        this.contextProvider = provider;
        this.windowManagerProvider = provider2;
        this.busProvider = provider3;
    }

    @Override
    public OrientationListener get() {
        // Each call builds a new listener. Because the listener registers itself in its
        // constructor, every call also adds a subscriber and an OrientationEvent producer to the
        // bus.
        return new OrientationListener(this.contextProvider.get(), this.windowManagerProvider.get(), this.busProvider.get());
    }

    public static OrientationListenerFactory create(Provider<Context> provider, Provider<WindowManager> provider2, Provider<IBus> provider3) {
        return new OrientationListenerFactory(provider, provider2, provider3);
    }
}
