/*
 * Dialog click listener that, for any button, records terms acceptance in SecurePreferences and
 * then runs the app initializer.
 */
package app.login.callbacks;

import android.content.DialogInterface;

import app.core.util.AppInitializer;
import it.bps.scrigno.features.login.LoginActivity;
import de.adorsys.android.securestoragelibrary.SecurePreferences;

public class TermsAcceptListener implements DialogInterface.OnClickListener {
    public TermsAcceptListener(LoginActivity loginActivity) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // The new key is written and the old one removed before init runs, so initialisation
        // starts only after both preference updates.
        SecurePreferences.setValue("TERMINI_E_CONDIZIONI_V1", true);
        SecurePreferences.removeValue("TERMINI_E_CONDIZIONI_V0");
        AppInitializer.INSTANCE.init();
    }
}
