package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniDefaultAccountFragment;
import it.bps.scrigno.helpers.utils.Utils;

/**
 * Questa classe Runnable rappresenta un'operazione da eseguire.
 * Viene utilizzata per mostrare un messaggio di errore generico.
 */
public final class ShowErrorMessageRunnable implements Runnable {
    public final ImpostazioniDefaultAccountFragment fragment;

    public ShowErrorMessageRunnable(final ImpostazioniDefaultAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final ImpostazioniDefaultAccountFragment fragment = this.fragment;
        // The message text is the fixed string "ERRORE". The keyboard is hidden only after the
        // error has been signalled.
        fragment.showErrorMessage("ERRORE", false);
        Utils.signalError(fragment.getActivity());
        fragment.hideKeyboard();
    }
}
