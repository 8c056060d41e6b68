package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniDefaultAccountFragment;

import app.auth.dialog.SmsOtpDialog;
import app.auth.dialog.OtpDialogView;

/**
 * Questa classe Runnable rappresenta un'operazione da eseguire.
 * Viene utilizzata per la definizione della chiamata da eseguire sulla verifica di identità.
 */
public final class CreateIdentitelDialogRunnable implements Runnable {
    public final ImpostazioniDefaultAccountFragment fragment;
    public final OtpDialogView account;

    public CreateIdentitelDialogRunnable(final ImpostazioniDefaultAccountFragment fragment, final OtpDialogView account) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public final void run() {
        final ImpostazioniDefaultAccountFragment fragment = this.fragment;
        final OtpDialogView account = this.account;
        // The given dialog must be an SmsOtpDialog, or the casts throw. Its firstNumber and
        // secondNumber seed the new panel, which also receives the old panel.
        final SmsOtpDialog identitel = new SmsOtpDialog(fragment.getActivity(), ((SmsOtpDialog) account).firstNumber, ((SmsOtpDialog) account).secondNumber, 0, 2, (SmsOtpDialog) account);
        // The callback holds the new panel, not the one passed in.
        identitel.primaryHelper = new PerformIdentitelCallback(fragment, identitel);
    }
}
