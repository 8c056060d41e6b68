/*
 * Rx error callback for the summary screen that hides the quick-operations and repeat buttons,
 * then reports the extra operation's outcome with null.
 */
package solsavan.callbacks;

import it.bps.scrigno.features.solsavan.RiepilogoSolsaVanFragment;

import rx.functions.Action1;

public final class RiepilogoFailureAction implements Action1 {
    public final RiepilogoSolsaVanFragment fragment;

    @Override
    public final void call(Object object) {
        RiepilogoSolsaVanFragment fragment = this.fragment;
        // The cast throws ClassCastException for a non-Throwable argument, before any button is
        // touched.
        Throwable throwable = (Throwable) object;
        fragment.hideOperazioniVelociButton();
        fragment.hideRipetiButton();
        // Runs after both hide calls, so the buttons are already gone when the outcome is
        // reported.
        fragment.operazioneAggiuntivaEsito(null);
    }

    public RiepilogoFailureAction(RiepilogoSolsaVanFragment fragment) {
        this.fragment = fragment;
    }
}
