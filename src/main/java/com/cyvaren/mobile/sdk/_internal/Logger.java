package com.cyvaren.mobile.sdk._internal;

import android.util.Log;

/**
 * Writes the log events posted on the SDK bus to the Android log.
 */
public class Logger {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
