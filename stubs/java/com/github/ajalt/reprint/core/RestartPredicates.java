// Stand-in for Reprint (com.github.ajalt.reprint:core, not served on Maven Central): the usual predicates.
package com.github.ajalt.reprint.core;

public final class RestartPredicates {
    private RestartPredicates() {
    }

    /** Restarts after a timeout (or a plain non-match) at most {@code maxRestarts} times. */
    public static RestartPredicate restartTimeouts(final int maxRestarts) {
        return (reason, restartCount) -> (reason == AuthenticationFailureReason.TIMEOUT
                || reason == AuthenticationFailureReason.AUTHENTICATION_FAILED) && restartCount < maxRestarts;
    }

    public static RestartPredicate neverRestart() {
        return (reason, restartCount) -> false;
    }
}
