package app.dratetia.validation;

import it.bps.scrigno.features.dratetia.DrateTiaFragment;

/**
 * Scrolls the parent fragment to the disposizione section and disables the targa field.
 */
public final class TargaDisableRunnable implements Runnable {

    public final DrateTiaFragment fragment;

    @Override
    public final void run() {
        // Uses the no-argument overload, unlike ScrollToDispositivaRunnable.
        fragment.mParentFragment.scrollToDisposizione();
        // Nothing in this class re-enables the field.
        fragment.targaDrateTia.setEnabled(false);
    }

    public TargaDisableRunnable(DrateTiaFragment fragment) {
        this.fragment = fragment;
    }
}
