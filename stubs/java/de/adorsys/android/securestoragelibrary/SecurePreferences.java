// Stand-in for adorsys SecureStorage (de.adorsys.android.securestoragelibrary, the early context-free
// static API; not served on Maven Central). Values are kept as strings in the app's private
// SharedPreferences file "SecureStorage"; the context comes from SecureStorageProvider, which the
// manifest registers (as the library's own manifest did).
package de.adorsys.android.securestoragelibrary;

import android.content.Context;
import android.content.SharedPreferences;

public final class SecurePreferences {
    private static final String FILE = "SecureStorage";

    private SecurePreferences() {
    }

    private static SharedPreferences prefs() {
        Context context = SecureStorageProvider.context;
        if (context == null) {
            throw new IllegalStateException("SecureStorageProvider is not registered in the manifest");
        }
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void setValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void setValue(String key, boolean value) {
        setValue(key, String.valueOf(value));
    }

    public static void setValue(String key, int value) {
        setValue(key, String.valueOf(value));
    }

    public static void setValue(String key, long value) {
        setValue(key, String.valueOf(value));
    }

    public static String getStringValue(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static boolean getBooleanValue(String key, boolean defValue) {
        String value = prefs().getString(key, null);
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    public static int getIntValue(String key, int defValue) {
        String value = prefs().getString(key, null);
        return value == null ? defValue : Integer.parseInt(value);
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    public static void removeValue(String key) {
        prefs().edit().remove(key).apply();
    }

    public static void clearAllValues() {
        prefs().edit().clear().apply();
    }
}
