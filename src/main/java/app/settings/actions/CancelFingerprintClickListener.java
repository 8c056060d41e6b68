package app.settings.actions;

import android.content.DialogInterface;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;

/**
 * Listener che viene tipicamente eseguito sulla pressione del pulsante di cancellazione di una dialog con richiesta di autenticazione Biometrica.
 */
public final class CancelFingerprintClickListener implements DialogInterface.OnClickListener {
    public final ImpostazioniAccessoFragment fragment;

    public CancelFingerprintClickListener(final ImpostazioniAccessoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final ImpostazioniAccessoFragment fragment = this.fragment;
        // The dialog is cancelled and the fingerprint switch is set back to off, so the switch
        // does not stay on after the request is cancelled.
        dialog.cancel();
        fragment.switchConfiguraFingerprint.setState(false);
    }
}
