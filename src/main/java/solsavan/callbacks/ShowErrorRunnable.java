/*
 * Runnable that shows a validation error's message on the fragment, with the error's retryable
 * flag deciding how the message is offered.
 */
package solsavan.callbacks;

import it.bps.scrigno.features.solsavan.SolsaVanFragment;

import java.util.Objects;

import app.core.beneficiario.detail.ValidationException;

public final class ShowErrorRunnable implements Runnable {
    public final SolsaVanFragment fragment;
    public final ValidationException operationError;

    @Override
    public final void run() {
        // The fragment is handled through its BaseDialogFragment type, where showErrorMessage is
        // reached.
        it.bps.scrigno.helpers.features.BaseDialogFragment fragment = this.fragment;
        ValidationException error = this.operationError;
        // Throws NullPointerException if no fragment was given, before the error is read.
        Objects.requireNonNull(fragment);
        // A null error throws here when its message field is read.
        fragment.showErrorMessage(error.message, error.retryable);
    }

    public ShowErrorRunnable(SolsaVanFragment fragment, ValidationException error) {
        this.fragment = fragment;
        this.operationError = error;
    }
}
