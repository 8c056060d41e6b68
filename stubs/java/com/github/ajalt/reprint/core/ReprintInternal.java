// Stand-in for Reprint (com.github.ajalt.reprint:core, not served on Maven Central). It runs the
// platform FingerprintManager (API 23+) and reports through the Reprint listener.
package com.github.ajalt.reprint.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

public enum ReprintInternal {
    INSTANCE;

    private Context context;
    private Reprint.Logger logger;
    private CancellationSignal cancellationSignal;

    public ReprintInternal initialize(Context context, Reprint.Logger logger) {
        this.context = context.getApplicationContext();
        this.logger = logger;
        return this;
    }

    @SuppressLint("MissingPermission")
    private FingerprintManager manager() {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        return (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public boolean isHardwarePresent() {
        FingerprintManager fm = manager();
        try {
            return fm != null && fm.isHardwareDetected();
        } catch (SecurityException e) {
            return false;
        }
    }

    @SuppressLint("MissingPermission")
    public boolean hasFingerprintRegistered() {
        FingerprintManager fm = manager();
        try {
            return fm != null && fm.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    public void authenticate(AuthenticationListener listener, RestartPredicate restartPredicate) {
        start(listener, restartPredicate, 0);
    }

    @SuppressLint("MissingPermission")
    private void start(final AuthenticationListener listener, final RestartPredicate restartPredicate,
                       final int restartCount) {
        FingerprintManager fm = manager();
        if (fm == null || !isHardwarePresent()) {
            listener.onFailure(AuthenticationFailureReason.NO_HARDWARE, true, null, 0, 0);
            return;
        }
        if (!hasFingerprintRegistered()) {
            listener.onFailure(AuthenticationFailureReason.NO_FINGERPRINTS_REGISTERED, true, null, 0, 0);
            return;
        }
        cancellationSignal = new CancellationSignal();
        fm.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                AuthenticationFailureReason reason;
                switch (errorCode) {
                    case FingerprintManager.FINGERPRINT_ERROR_CANCELED:
                        return;
                    case FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE:
                        reason = AuthenticationFailureReason.HARDWARE_UNAVAILABLE;
                        break;
                    case FingerprintManager.FINGERPRINT_ERROR_TIMEOUT:
                        reason = AuthenticationFailureReason.TIMEOUT;
                        break;
                    case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:
                        reason = AuthenticationFailureReason.LOCKED_OUT;
                        break;
                    case FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS:
                        reason = AuthenticationFailureReason.SENSOR_FAILED;
                        break;
                    default:
                        reason = AuthenticationFailureReason.UNKNOWN;
                }
                if (restartPredicate != null && restartPredicate.invoke(reason, restartCount)) {
                    start(listener, restartPredicate, restartCount + 1);
                } else {
                    listener.onFailure(reason, true, errString, 0, errorCode);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                listener.onFailure(AuthenticationFailureReason.AUTHENTICATION_FAILED, false, null, 0, 0);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                listener.onSuccess(0);
            }
        }, null);
    }

    public void cancelAuthentication() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
