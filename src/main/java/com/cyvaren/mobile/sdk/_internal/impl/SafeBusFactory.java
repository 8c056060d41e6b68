package com.cyvaren.mobile.sdk._internal.impl;

import dagger.internal.Factory;

/**
 * Dagger factory that creates a new SafeBus on each get(). create() returns one shared factory.
 */
public final class SafeBusFactory implements Factory<SafeBus> {
    private static final SafeBusFactory INSTANCE = new SafeBusFactory();

    @Override
    public SafeBus get() {
        return new SafeBus();
    }

    public static SafeBusFactory create() {
        return INSTANCE;
    }
}
