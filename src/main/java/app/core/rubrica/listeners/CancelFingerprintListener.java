/*
 * Button handler that stops the fingerprint authentication FingerprintDialog starts;
 * FingerprintDialog attaches it to its negative button.
 */
package app.core.rubrica.listeners;

import android.content.DialogInterface;

import com.github.ajalt.reprint.core.ReprintInternal;

public final class CancelFingerprintListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final CancelFingerprintListener INSTANCE = new CancelFingerprintListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int flag = FingerprintDialog.DEFAULT_FLAG;
        ReprintInternal.INSTANCE.cancelAuthentication();
    }
}
