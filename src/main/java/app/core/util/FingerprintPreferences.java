/*
 * Records whether the fingerprint is enabled as the string "enabled" in a private
 * SharedPreferences file. Disabling removes that key and also removes FINGERPRINT_ALIAS from
 * SecurePreferences. Enable and disable first read the current state, so each one writes only when
 * the state actually changes.
 */
package app.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import de.adorsys.android.securestoragelibrary.SecurePreferences;

/**
 * Utilità per l'utilizzo delle Shared Preferences
 */
public class FingerprintPreferences {


    /**
     * Gestisce l'abilitazione dell'impronta digitale
     */
    public static void enableFingerprint(Context context) {
        if (!isFingerprintEnabled(context)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("it.bps.scrigno", Context.MODE_PRIVATE).edit();
            editor.putString("KEY_SHARED_PREFERENCES_FINGERPRINT", "enabled");
            // apply() saves to disk asynchronously, but later reads through the same preferences
            // already see the new value.
            editor.apply();
        }
    }

    /**
     * Gestisce la disabilitazione dell'impronta digitale
     */
    public static void disableFingerprint(Context context) {

        if (isFingerprintEnabled(context)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("it.bps.scrigno", Context.MODE_PRIVATE).edit();
            editor.remove("KEY_SHARED_PREFERENCES_FINGERPRINT");
            editor.apply();

            // The secure alias is cleared in the same step as the flag, only when the flag was
            // set.
            SecurePreferences.removeValue("FINGERPRINT_ALIAS");
        }
    }

    /**
     * Controlla se l'impronta digitale è abilitata o meno
     */
    public static boolean isFingerprintEnabled(Context context) {
        String storedValue = context.getSharedPreferences("it.bps.scrigno", Context.MODE_PRIVATE)
                .getString("KEY_SHARED_PREFERENCES_FINGERPRINT", "");
        // A missing key falls back to the empty string, so any value other than "enabled" reads as
        // disabled.
        return (storedValue.equals("enabled"));
    }
}
