/*
 * Defers error handling into a Runnable. When run, it hands the captured dialog and Throwable to
 * the view model's gestioneException; both are fixed at construction.
 */
package app.cardblock;

import it.bps.scrigno.features.help.BloccaHelpFragment;

import app.auth.dialog.OtpDialogView;

public final class ExceptionTask implements Runnable {
    public final BloccaHelpFragment fragment;
    public final OtpDialogView data;
    public final Throwable error;

    public ExceptionTask(BloccaHelpFragment fragment, OtpDialogView data, Throwable error) {
        this.fragment = fragment;
        this.data = data;
        this.error = error;
    }

    @Override
    public final void run() {
        fragment.bloccaHelpViewModel.gestioneException(data, error);
    }
}
