/*
 * Dagger factory that creates a new GlareRemover from the provided context on each get call, so
 * each instance builds its own DocumentDetector and native glare engine.
 */
package com.cyvaren.kmc.ken.engines;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlareRemover_Factory implements Factory<GlareRemover> {
    private final Provider<Context> contextProvider;

    public GlareRemover_Factory(Provider<Context> paramProvider) {
        this.contextProvider = paramProvider;
    }

    public static GlareRemover_Factory create(Provider<Context> paramProvider) {
        return new GlareRemover_Factory(paramProvider);
    }

    @Override
    public final GlareRemover get() {
        return new GlareRemover(this.contextProvider.get());
    }
}
