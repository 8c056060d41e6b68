/*
 * Dagger factory that builds a new, separate Base64Decoder on each get(). create() hands out one
 * shared factory instance.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import dagger.internal.Factory;

public final class Base64DecoderFactory implements Factory<Base64Decoder> {
    private static final Base64DecoderFactory INSTANCE = new Base64DecoderFactory();

    @Override
    public Base64Decoder get() {
        return new Base64Decoder();
    }

    public static Base64DecoderFactory create() {
        return INSTANCE;
    }
}
