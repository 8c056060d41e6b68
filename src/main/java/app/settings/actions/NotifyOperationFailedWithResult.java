/*
 * Same failure report as NotifyOperationFailed, but for a dialog-based subscriber: the dialog is
 * handed to the main view's onOperationFailed along with the error.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.DefaultAccountViewModel;

import app.auth.dialog.OtpDialogView;

public final class NotifyOperationFailedWithResult implements Runnable {
    public final DefaultAccountViewModel.DialogOperationSubscriber subscriber;
    public final OtpDialogView account;
    public final Throwable error;

    public NotifyOperationFailedWithResult(final DefaultAccountViewModel.DialogOperationSubscriber subscriber, final OtpDialogView account, final Throwable error) {
        this.subscriber = subscriber;
        this.account = account;
        this.error = error;
    }

    @Override
    public final void run() {
        final DefaultAccountViewModel.DialogOperationSubscriber subscriber = this.subscriber;

        final OtpDialogView account = this.account;
        final Throwable throwable = this.error;
        // hideLoaderOnCompleted decides only whether the progress dialog is hidden.
        // onOperationFailed and onSelectionError are always called, in that order, afterwards.
        if (subscriber.hideLoaderOnCompleted) {
            subscriber.fragment.hideProgressDialogThreadUI();
        }
        subscriber.owner.mMainView.onOperationFailed(account, throwable);
        subscriber.owner.mOnSelectionListener.onSelectionError();
    }
}
