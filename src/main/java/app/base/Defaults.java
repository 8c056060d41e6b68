package app.base;

import app.core.AntiFraudSdk;

/**
 * DEFAULT_VALUE is a compile-time constant, so javac copies the zero into callers and reading it
 * does not load this class or AntiFraudSdk.
 */
public final class Defaults extends AntiFraudSdk {
    public static final int DEFAULT_VALUE = 0;
}
