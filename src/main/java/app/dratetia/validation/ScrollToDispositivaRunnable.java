/*
 * A Runnable that, when run, asks the fragment's parent to scroll to the disposizione section,
 * passing true then false.
 */
package app.dratetia.validation;

import it.bps.scrigno.features.dratetia.DrateTiaFragment;

/**
 * Scrolls the parent fragment to the disposizione section.
 */
public final class ScrollToDispositivaRunnable implements Runnable {

    /**
     * Only mParentFragment is read from it, and only at run time, not at construction.
     */
    public final DrateTiaFragment fragment;

    @Override
    public final void run() {
        fragment.mParentFragment.scrollToDisposizione(true, false);
    }

    public ScrollToDispositivaRunnable(final DrateTiaFragment fragment) {
        this.fragment = fragment;
    }
}
