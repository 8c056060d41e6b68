/*
 * Rx subscriber base bound to a fragment. Completion and error can both hide the fragment's
 * progress dialog on the UI thread, and errors then show either the validation message or a
 * generic error. Subclasses supply onNext.
 */
package it.bps.scrigno.helpers.features;

import rx.Subscriber;

import app.core.beneficiario.detail.ValidationException;

public abstract class ProperBPSSubscriber<T> extends Subscriber<T> {
    public final BaseDialogFragment fragment;
    public final boolean hideLoaderOnCompleted;

    public ProperBPSSubscriber(BaseDialogFragment fragment, boolean hideLoaderOnCompleted) {
        this.fragment = fragment;
        this.hideLoaderOnCompleted = hideLoaderOnCompleted;
    }

    @Override
    public void onCompleted() {
        if (this.hideLoaderOnCompleted) {
            // runOnUiThread runs at once on the main thread and posts otherwise. getActivity()
            // must be non-null, so the fragment has to still be attached.
            this.fragment.getActivity().runOnUiThread(this.fragment::hideProgressDialog);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (this.hideLoaderOnCompleted) {
            this.fragment.getActivity().runOnUiThread(this.fragment::hideProgressDialog);
        }
        // The hide is queued before the message runnable, so on the UI thread the loader is
        // removed before the error appears.
        if (throwable instanceof ValidationException) {
            this.fragment.getActivity().runOnUiThread(new ErrorMessageRunnable(this, throwable));
        } else {
            this.fragment.getActivity().runOnUiThread(new GenericErrorRunnable(this));
        }
    }
}
