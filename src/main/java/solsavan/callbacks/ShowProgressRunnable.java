/*
 * Runnable that, when run, tells the summary fragment to show its progress dialog, passing true.
 */
package solsavan.callbacks;

import it.bps.scrigno.features.solsavan.RiepilogoSolsaVanFragment;

public final class ShowProgressRunnable implements Runnable {
    /**
     * Fixed at construction; a null reference is only noticed when run executes and throws.
     */
    public final RiepilogoSolsaVanFragment fragment;

    @Override
    public final void run() {
        fragment.showProgressDialog(true);
    }

    public ShowProgressRunnable(RiepilogoSolsaVanFragment fragment) {
        this.fragment = fragment;
    }
}
