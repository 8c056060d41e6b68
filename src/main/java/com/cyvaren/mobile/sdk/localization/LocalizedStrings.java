package com.cyvaren.mobile.sdk.localization;

import android.content.Context;

/**
 * Looks up an SDK text by its key among the app's string resources; a key without a resource is
 * returned as it is.
 */
public class LocalizedStrings {

    public static String getString(Context context, String key) {
        if (context == null) {
            return key;
        }
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : key;
    }
}
