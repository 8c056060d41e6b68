package com.cyvaren.kmc.kut.utilities;

import android.content.Context;

/**
 * Holds the application context the SDK classes work with. The app sets it before any capture.
 */
public class AppContextProvider {

    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }
}
