/*
 * Scrolls the parent fragment to the disposizione section and then locks the number and prefix
 * inputs of the held fragment against further edits.
 */
package app.telsalia.callbacks;

import it.bps.scrigno.features.telsalia.TelsaLiaFragment;

public final class DisableFieldsRunnable implements Runnable {

    public final TelsaLiaFragment fragment;

    public DisableFieldsRunnable(TelsaLiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mParentFragment.scrollToDisposizione();
        fragment.numeroET.setEnabled(false);
        fragment.prefissoET.setEnabled(false);
    }
}
