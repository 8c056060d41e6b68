/*
 * Dagger factory for AndroidLogger: create() returns one shared factory, while get() and
 * newInstance() build a fresh logger on each call.
 */
package com.cyvaren.mobile.sdk.logging;

import dagger.internal.Factory;

public final class LoggerFactory implements Factory {
    private static final LoggerFactory INSTANCE = new LoggerFactory();

    public static LoggerFactory create() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public AndroidLogger newInstance() {
        return new AndroidLogger();
    }

}
