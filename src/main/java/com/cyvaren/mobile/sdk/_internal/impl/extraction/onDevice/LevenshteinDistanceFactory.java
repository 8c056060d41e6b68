/*
 * Supplies LevenshteinDistance objects for Dagger through one shared factory instance with no
 * state, returning a new distance object from each get or newDistance call.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import dagger.internal.Factory;

public final class LevenshteinDistanceFactory implements Factory {
    private static final LevenshteinDistanceFactory INSTANCE =
            new LevenshteinDistanceFactory();

    public static LevenshteinDistanceFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return newDistance();
    }

    public LevenshteinDistance newDistance() {
        return new LevenshteinDistance();
    }
}
