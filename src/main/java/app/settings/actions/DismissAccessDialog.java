package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;

import app.auth.dialog.OtpDialogView;

/**
 * Questa classe Runnable rappresenta un'operazione da eseguire.
 * Viene utilizzata per chiudere la dialog di verifica di identità.
 */
public final class DismissAccessDialog implements Runnable {
    public final OtpDialogView dialog;

    public DismissAccessDialog(final OtpDialogView account) {
        this.dialog = account;
    }

    @Override
    public final void run() {
        // Dismisses only the dialog given to the constructor. The rest of the fragment's state is
        // left as it is.
        final OtpDialogView dialog = this.dialog;
        final int defaultCode = ImpostazioniAccessoFragment.defaultCode;
        dialog.dismiss();
    }
}
