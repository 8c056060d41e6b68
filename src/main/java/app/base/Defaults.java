package app.base;

import app.core.AppInitializer2;

/**
 * DEFAULT_VALUE is a compile-time constant, so javac copies the zero into callers and reading it
 * does not load this class or AppInitializer2.
 */
public final class Defaults extends AppInitializer2 {
    public static final int DEFAULT_VALUE = 0;
}
