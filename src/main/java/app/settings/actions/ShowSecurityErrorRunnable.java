package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniDefaultAccountFragment;
import it.bps.scrigno.helpers.utils.Utils;

import app.auth.dialog.OtpDialogView;
import app.core.beneficiario.detail.ValidationException;

/**
 * Questa classe Runnable rappresenta un'operazione da eseguire.
 * Viene utilizzata per mostrare un messaggio di errore di sicurezza sulla dialog di verifica di identità.
 */
public final class ShowSecurityErrorRunnable implements Runnable {
    public final ImpostazioniDefaultAccountFragment fragment;
    public final OtpDialogView account;
    public final Throwable e;

    public ShowSecurityErrorRunnable(final ImpostazioniDefaultAccountFragment fragment, final OtpDialogView account, final Throwable e) {
        this.fragment = fragment;
        this.account = account;
        this.e = e;
    }

    @Override
    public final void run() {
        final ImpostazioniDefaultAccountFragment fragment = this.fragment;
        final OtpDialogView account = this.account;
        final Throwable error = this.e;
        // The keyboard is hidden first. The error is signalled only after the message has been
        // placed on the dialog.
        fragment.hideKeyboard();
        // The error must be a ValidationException. Any other Throwable makes this cast throw
        // ClassCastException before a message is shown.
        fragment.showErrorMessageSecurity(account, ((ValidationException) error).message);
        Utils.signalError(fragment.getActivity());
    }
}
