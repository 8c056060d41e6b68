/*
 * Reports a failed operation for a default-account view-model subscriber. It hides the loader if
 * the subscriber asked for that, then tells the owner's main view and then its selection listener.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.DefaultAccountViewModel;

public final class NotifyOperationFailed implements Runnable {
    public final DefaultAccountViewModel.OperationSubscriber subscriber;
    public final Throwable error;

    public NotifyOperationFailed(final DefaultAccountViewModel.OperationSubscriber subscriber, final Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }

    @Override
    public final void run() {
        final DefaultAccountViewModel.OperationSubscriber subscriber = this.subscriber;
        final Throwable throwable = this.error;
        // Only the loader depends on this flag. The view and the listener are notified either way,
        // view first.
        if (subscriber.hideLoaderOnCompleted) {
            subscriber.fragment.hideProgressDialogThreadUI();
        }
        subscriber.owner.mMainView.onOperationFailed(throwable);
        subscriber.owner.mOnSelectionListener.onSelectionError();
    }
}
