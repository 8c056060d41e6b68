/*
 * Defers opening a SolsaVanFragment, built beforehand, through the PagareFragment's apriFragment.
 */
package app.pagare.callbacks;

import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.features.solsavan.SolsaVanFragment;

/**
 * Open Ricarica Carte Runnable - callback that opens the Ricarica Carte
 * fragment.
 */
public final class OpenSolsaVanRunnable implements Runnable {

    public final PagareFragment fragment;
    public final SolsaVanFragment solsaVanFragment;

    public OpenSolsaVanRunnable(PagareFragment fragment, SolsaVanFragment solsaVanFragment) {
        this.fragment = fragment;
        this.solsaVanFragment = solsaVanFragment;
    }

    @Override
    public final void run() {
        // The target fragment is created by the caller and reused as it is; the tag passed is
        // always the literal "tag".
        fragment.apriFragment(solsaVanFragment, true, "tag");
    }
}
