// Stand-in for Reprint (com.github.ajalt.reprint:core, not served on Maven Central): whether a failed
// attempt restarts the sensor.
package com.github.ajalt.reprint.core;

public interface RestartPredicate {
    boolean invoke(AuthenticationFailureReason reason, int restartCount);
}
