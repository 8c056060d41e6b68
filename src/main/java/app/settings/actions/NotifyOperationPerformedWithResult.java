/*
 * Success counterpart of NotifyOperationFailedWithResult: it passes the dialog to the main view's
 * onOperationPerformed, then calls onSelectionPerformed on the selection listener.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.DefaultAccountViewModel;

import app.auth.dialog.OtpDialogView;

public final class NotifyOperationPerformedWithResult implements Runnable {
    public final DefaultAccountViewModel.DialogOperationSubscriber subscriber;
    public final OtpDialogView account;

    public NotifyOperationPerformedWithResult(final DefaultAccountViewModel.DialogOperationSubscriber subscriber, final OtpDialogView account) {
        this.subscriber = subscriber;
        this.account = account;
    }

    @Override
    public final void run() {
        final DefaultAccountViewModel.DialogOperationSubscriber subscriber = this.subscriber;
        final OtpDialogView mSmsAction = this.account;
        subscriber.owner.mMainView.onOperationPerformed(mSmsAction);
        subscriber.owner.mOnSelectionListener.onSelectionPerformed();
    }
}
