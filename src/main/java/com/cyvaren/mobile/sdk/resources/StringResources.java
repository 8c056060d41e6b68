package com.cyvaren.mobile.sdk.resources;

import android.content.Context;

import com.cyvaren.mobile.sdk.localization.LocalizedStrings;

/**
 * SDK texts by key, from the app's string resources.
 */
public class StringResources {

    public static String getString(Context context, String key) {
        return LocalizedStrings.getString(context, key);
    }
}
