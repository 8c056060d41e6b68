package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniDefaultAccountFragment;

import app.auth.dialog.SmsOtpDialog;
import app.auth.dialog.OtpDialogView;

/**
 * Questa classe Runnable rappresenta un'operazione da eseguire.
 * Viene utilizzata per chiudere la dialog di verifica di identità.
 */
public final class DismissDialogRunnable implements Runnable {
    public final OtpDialogView dialog;

    public DismissDialogRunnable(final OtpDialogView account) {
        this.dialog = account;
    }

    @Override
    public final void run() {
        // The dialog must actually be an SmsOtpDialog. It is cast before dismiss(), and any other
        // OtpDialogView throws ClassCastException.
        final OtpDialogView dialog = this.dialog;
        final String key_bundle_rapporti = ImpostazioniDefaultAccountFragment.KEY_BUNDLE_RAPPORTI;
        ((SmsOtpDialog) dialog).dismiss();
    }
}
