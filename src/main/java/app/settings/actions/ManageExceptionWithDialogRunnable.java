/*
 * Passes an error, together with the identity-check dialog it belongs to, into the default-account
 * view model's two-argument manageException.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.DefaultAccountViewModel;
import it.bps.scrigno.features.impostazioni.ImpostazioniDefaultAccountFragment;

import app.auth.dialog.OtpDialogView;

/**
 * Questa classe Runnable rappresenta un'operazione da eseguire.
 * Viene utilizzata per gestire l'errore ricevuto relativo alla dialog di verifica di identità.
 */
public final class ManageExceptionWithDialogRunnable implements Runnable {
    public final ImpostazioniDefaultAccountFragment fragment;
    public final OtpDialogView account;
    public final Throwable e;

    public ManageExceptionWithDialogRunnable(final ImpostazioniDefaultAccountFragment fragment, final OtpDialogView account, final Throwable e) {
        this.fragment = fragment;
        this.account = account;
        this.e = e;
    }

    @Override
    public final void run() {
        final ImpostazioniDefaultAccountFragment fragment = this.fragment;
        final OtpDialogView account = this.account;
        final Throwable error = this.e;
        final DefaultAccountViewModel mModel = fragment.mModel;
        mModel.manageException(account, error);
    }
}
