/*
 * Runnable that asks the fragment's parent to scroll to the disposition section, passing true then
 * false.
 */
package solsavan.callbacks;

import it.bps.scrigno.features.solsavan.SolsaVanFragment;

public final class ScrollDisposizioneRunnable implements Runnable {
    public final SolsaVanFragment fragment;

    @Override
    public final void run() {
        // The parent is read when run executes, not at construction, so it must be set by then.
        fragment.mParentFragment.scrollToDisposizione(true, false);
    }

    public ScrollDisposizioneRunnable(SolsaVanFragment fragment) {
        this.fragment = fragment;
    }
}
