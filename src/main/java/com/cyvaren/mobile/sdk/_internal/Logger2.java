/*
 * Thin static wrappers over android.util.Log, grouped by how the tag is chosen: debug, verbose,
 * info and e take the caller's tag, step, trace, logHeading and logDetail always use the fixed
 * TAG, and logStep, logData and logError take a tag with their own prefixes.
 */
package com.cyvaren.mobile.sdk._internal;

import android.util.Log;

/**
 * The SDK's static log: plain levels, plus the step/heading/data/detail lines the passport reader
 * traces its protocol with.
 */
public class Logger2 {

    /**
     * One shared tag, so that every untagged line can be filtered together in logcat.
     */
    private static final String TAG = "CyvarenSdk";

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, Throwable throwable) {
        // getMessage() may return null, so String.valueOf turns that into the text "null", and the
        // stack trace is still logged.
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void step(String message) {
        Log.d(TAG, message);
    }

    public static void trace(String message) {
        Log.v(TAG, message);
    }

    public static void logHeading(String message) {
        // The "== " prefix and the indents below set headings apart from the lines under them.
        Log.d(TAG, "== " + message);
    }

    public static void logDetail(String message) {
        Log.v(TAG, "   " + message);
    }

    public static void logStep(String tag, String message) {
        Log.d(tag, "- " + message);
    }

    public static void logData(String tag, String message) {
        Log.v(tag, "  " + message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
