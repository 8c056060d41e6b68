/*
 * Runnable that asks the held fragment's mParentFragment to scroll via scrollToDisposizione(true,
 * false).
 */
package app.symerix.handlers;

import it.bps.scrigno.features.symerix.SymerixFragment;

/**
 * Runnable that scrolls to the disposizione section.
 */
public final class ScrollToDisposizioneRunnable implements Runnable {
    
    public final SymerixFragment fragment;
    
    public ScrollToDisposizioneRunnable(SymerixFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        // mParentFragment is read when the runnable runs, not when it is built, so it must be set
        // by then.
        fragment.mParentFragment.scrollToDisposizione(true, false);
    }
}
