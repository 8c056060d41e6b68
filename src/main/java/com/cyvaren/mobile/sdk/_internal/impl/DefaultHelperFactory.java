/*
 * Dagger factory that returns a new Base64ImageDecoderImpl on every get(). create() always returns
 * the same shared factory instance.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import dagger.internal.Factory;

public final class DefaultHelperFactory implements Factory<Base64ImageDecoderImpl> {
    private static final DefaultHelperFactory INSTANCE = new DefaultHelperFactory();

    @Override
    public Base64ImageDecoderImpl get() {
        return new Base64ImageDecoderImpl();
    }

    public static DefaultHelperFactory create() {
        return INSTANCE;
    }
}
