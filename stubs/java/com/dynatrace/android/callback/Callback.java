// Stand-in for the Dynatrace OneAgent for Android (com.dynatrace.android.callback.Callback), which is not
// served on Maven Central. The app's code carries the calls the Dynatrace Gradle plugin instruments in;
// this stand-in records the last user action and lifecycle event locally and sends nothing.
package com.dynatrace.android.callback;

import android.util.Log;
import android.view.View;

public final class Callback {
    private static final String TAG = "Dynatrace";
    private static volatile String lastAction;

    private Callback() {
    }

    public static String getLastAction() {
        return lastAction;
    }

    private static void record(String event, Object target) {
        lastAction = event + (target == null ? "" : " " + target.getClass().getSimpleName());
        Log.v(TAG, lastAction);
    }

    public static void onClick_ENTER(View view) {
        record("onClick", view);
    }

    public static void onClick_EXIT() {
    }

    public static void onItemClick_ENTER(View view, int position) {
        record("onItemClick#" + position, view);
    }

    public static void onItemClick_EXIT() {
    }

    public static void onPageSelected_ENTER(int position) {
        record("onPageSelected#" + position, null);
    }

    public static void onPageSelected_EXIT() {
    }

    public static void onCreate(Object owner) {
        record("onCreate", owner);
    }

    public static void onPostCreate(Object owner) {
        record("onPostCreate", owner);
    }

    public static void onStart(Object owner) {
        record("onStart", owner);
    }

    public static void onRestart(Object owner) {
        record("onRestart", owner);
    }

    public static void onResume(Object owner) {
        record("onResume", owner);
    }

    public static void onPostResume(Object owner) {
        record("onPostResume", owner);
    }

    public static void onPause(Object owner) {
        record("onPause", owner);
    }

    public static void onStop(Object owner) {
        record("onStop", owner);
    }

    public static void onDestroy(Object owner) {
        record("onDestroy", owner);
    }
}
