package com.cyvaren.mobile.sdk._internal.impl;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new UuidIdGenerator per get() and shares one factory instance from
 * create().
 */
public final class UuidIdGeneratorFactory implements Factory<UuidIdGenerator> {
    private static final UuidIdGeneratorFactory INSTANCE = new UuidIdGeneratorFactory();

    @Override
    public UuidIdGenerator get() {
        return new UuidIdGenerator();
    }

    public static UuidIdGeneratorFactory create() {
        return INSTANCE;
    }
}
