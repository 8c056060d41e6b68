/*
 * When run, turns the fragment's fingerprint switch off with setState(false); it keeps only the
 * fragment reference and does no other work.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;

public final class DisableFingerprintRunnable implements Runnable {
    public final ImpostazioniAccessoFragment fragment;

    @Override
    public final void run() {
        this.fragment.switchConfiguraFingerprint.setState(false);
    }

    public DisableFingerprintRunnable(ImpostazioniAccessoFragment fragment) {
        this.fragment = fragment;
    }
}
