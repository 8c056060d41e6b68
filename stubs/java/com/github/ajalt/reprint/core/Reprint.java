// Stand-in for Reprint (com.github.ajalt.reprint:core, not served on Maven Central): the static facade
// over ReprintInternal.
package com.github.ajalt.reprint.core;

import android.content.Context;

public final class Reprint {
    public interface Logger {
        void log(String message);

        void logException(Throwable throwable, String message);
    }

    private Reprint() {
    }

    public static void initialize(Context context, Logger logger) {
        ReprintInternal.INSTANCE.initialize(context, logger);
    }

    public static boolean isHardwarePresent() {
        return ReprintInternal.INSTANCE.isHardwarePresent();
    }

    public static boolean hasFingerprintRegistered() {
        return ReprintInternal.INSTANCE.hasFingerprintRegistered();
    }

    public static void authenticate(AuthenticationListener listener) {
        ReprintInternal.INSTANCE.authenticate(listener, RestartPredicates.restartTimeouts(5));
    }

    public static void authenticate(AuthenticationListener listener, RestartPredicate restartPredicate) {
        ReprintInternal.INSTANCE.authenticate(listener, restartPredicate);
    }

    public static void cancelAuthentication() {
        ReprintInternal.INSTANCE.cancelAuthentication();
    }
}
