/*
 * Shows a validation failure on the subscriber's fragment: the throwable is cast to
 * ValidationException and its message and retryable flag are passed to showErrorMessage.
 */
package it.bps.scrigno.helpers.features;

import app.core.beneficiario.detail.ValidationException;

public final class ErrorMessageRunnable implements Runnable {
    public final ProperBPSSubscriber subscriber;
    public final Throwable error;

    public ErrorMessageRunnable(ProperBPSSubscriber properBPSSubscriber, Throwable throwable) {
        this.subscriber = properBPSSubscriber;
        this.error = throwable;
    }

    @Override
    public final void run() {
        BaseDialogFragment fragment = this.subscriber.fragment;
        // ProperBPSSubscriber posts this runnable only for ValidationException instances, so the
        // cast holds on that path.
        ValidationException exception = (ValidationException) this.error;
        fragment.showErrorMessage(exception.message, exception.retryable);
    }
}
