/*
 * Dagger factory for ImageCaptureCoordinator. It passes the provided bus into each new
 * coordinator.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk._internal.IBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptureCoordinatorFactory implements Factory<ImageCaptureCoordinator> {
    private final Provider<IBus> busProvider;

    public CaptureCoordinatorFactory(Provider<IBus> provider) {
        this.busProvider = provider;
    }

    @Override
    public ImageCaptureCoordinator get() {
        // The coordinator registers itself on the bus in its constructor, so each call adds one
        // more subscriber.
        return new ImageCaptureCoordinator(this.busProvider.get());
    }

    public static CaptureCoordinatorFactory create(Provider<IBus> provider) {
        return new CaptureCoordinatorFactory(provider);
    }
}
