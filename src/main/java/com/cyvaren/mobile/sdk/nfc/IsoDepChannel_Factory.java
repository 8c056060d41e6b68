/*
 * Dagger factory held as one shared instance; each get builds a new IsoDepChannel with its
 * no-argument constructor and injects no members.
 */
package com.cyvaren.mobile.sdk.nfc;

import dagger.internal.Factory;

public final class IsoDepChannel_Factory implements Factory {
    private static final IsoDepChannel_Factory INSTANCE = new IsoDepChannel_Factory();

    public static IsoDepChannel_Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public IsoDepChannel newInstance() {
        return new IsoDepChannel();
    }
}
