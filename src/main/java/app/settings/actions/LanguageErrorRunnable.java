/*
 * Reports a failure on the language settings screen: shows the fixed text "ERRORE" through
 * showErrorMessage with false as the second argument, signals the error on the activity, then
 * hides the keyboard.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniLinguaFragment;
import it.bps.scrigno.helpers.utils.Utils;

public final class LanguageErrorRunnable implements Runnable {
    public final ImpostazioniLinguaFragment fragment;

    @Override
    public final void run() {
        ImpostazioniLinguaFragment fragment = this.fragment;
        fragment.showErrorMessage("ERRORE", false);
        Utils.signalError(fragment.getActivity());
        fragment.hideKeyboard();
    }

    public LanguageErrorRunnable(ImpostazioniLinguaFragment fragment) {
        this.fragment = fragment;
    }
}
