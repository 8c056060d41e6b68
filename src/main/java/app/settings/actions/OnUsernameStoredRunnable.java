/*
 * Finishes enabling fingerprint access after the OTP step. It saves the fingerprint flag in
 * preferences, turns the fingerprint switch on, stores the username, then sets the username switch
 * through setEnabled, setState and setDisabilitato.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;

import app.auth.dialog.OtpDialogView;
import app.core.util.FingerprintPreferences;

public final class OnUsernameStoredRunnable implements Runnable {
    public final ImpostazioniAccessoFragment fragment;
    public final OtpDialogView dialog;

    @Override
    public final void run() {
        ImpostazioniAccessoFragment fragment = this.fragment;
        OtpDialogView dialog = this.dialog;
        FingerprintPreferences.enableFingerprint(fragment.getActivity());
        fragment.switchConfiguraFingerprint.setState(true);
        fragment.mSalvaUsernameViewModel.storeUsername();
        fragment.switchConfiguraUsername.setEnabled(true);
        fragment.switchConfiguraUsername.setState(true);
        fragment.switchConfiguraUsername.setDisabilitato(true);
        // The dialog is dismissed and the progress dialog hidden only after all of the state above
        // has been written.
        dialog.dismiss();
        fragment.hideProgressDialog();
    }

    public OnUsernameStoredRunnable(ImpostazioniAccessoFragment fragment, OtpDialogView dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
