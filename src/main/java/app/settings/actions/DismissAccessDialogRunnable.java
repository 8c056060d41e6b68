package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;

import app.auth.dialog.OtpDialogView;

/**
 * Questa classe Runnable rappresenta un'operazione da eseguire.
 * Viene utilizzata per chiudere la dialog di verifica di identità.
 */
public final class DismissAccessDialogRunnable implements Runnable {
    public final OtpDialogView dialog;

    public DismissAccessDialogRunnable(final OtpDialogView account) {
        this.dialog = account;
    }

    @Override
    public final void run() {
        // Dismisses only the dialog given to the constructor. It behaves the same as
        // DismissAccessDialog.
        final OtpDialogView dialog = this.dialog;
        final int defaultCode = ImpostazioniAccessoFragment.defaultCode;
        dialog.dismiss();
    }
}
