/*
 * Dagger factory for BitmapConverter. It keeps the IYuvConverter provider and asks it for a
 * converter each time a BitmapConverter is built.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.cyvaren.mobile.sdk._internal.IYuvConverter;

public final class BitmapConverterFactory implements Factory<BitmapConverter> {
    private final Provider<IYuvConverter> yuvConverterProvider;

    public BitmapConverterFactory(Provider<IYuvConverter> provider) {
        this.yuvConverterProvider = provider;
    }

    @Override
    public BitmapConverter get() {
        // Whether converters share one IYuvConverter depends on what the provider returns on each
        // get().
        return new BitmapConverter(this.yuvConverterProvider.get());
    }

    public static BitmapConverterFactory create(Provider<IYuvConverter> provider) {
        return new BitmapConverterFactory(provider);
    }
}
