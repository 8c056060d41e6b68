/*
 * Switches the fingerprint configuration screen to its active state. It sets the result icon to
 * the success drawable and closes the OTP dialog. It then replaces the texts of both buttons, the
 * header and the message with the active-state string resources.
 */
package app.fenrorel;

import it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintFragment;
import it.popso.SCRIGNOapp.R;

import app.auth.dialog.OtpDialogView;

/**
 * Runnable that dismisses the given {@code OtpDialogView} and updates the screen to the active
 * fingerprint state.
 */
public final class FingerprintActivatedRunnable implements Runnable {

    public final ConfigurazioneFingerprintFragment fragment;
    public final OtpDialogView dialog;

    public FingerprintActivatedRunnable(final ConfigurazioneFingerprintFragment fragment,
            final OtpDialogView dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // These calls touch the fragment's views directly, so this runnable must run on the
        // Android UI thread.
        fragment.fingeresito.setImageResource(R.drawable.fingerprint_ok);

        dialog.dismiss();

        fragment.attivaBtn.setText(R.string.disattiva_configura_ora);
        fragment.nonAdessoBtn.setText(R.string.configura_prosegui);
        fragment.header.setText(R.string.accesso_veloce_title_attivo);
        fragment.messaggio.setText(R.string.accesso_veloce_messaggio_attivo);
    }
}
