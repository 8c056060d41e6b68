/*
 * Hands a stored error to the default-account view model's one-argument manageException, as a
 * Runnable that can be posted and run later.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniDefaultAccountFragment;

public final class ManageExceptionRunnable implements Runnable {
    public final ImpostazioniDefaultAccountFragment fragment;
    public final Throwable e;

    public ManageExceptionRunnable(final ImpostazioniDefaultAccountFragment fragment, final Throwable e) {
        this.fragment = fragment;
        this.e = e;
    }

    @Override
    public final void run() {
        final ImpostazioniDefaultAccountFragment fragment = this.fragment;
        final Throwable error = this.e;
        // fragment.mModel is read when run() executes, not at construction.
        fragment.mModel.manageException(error);
    }
}
