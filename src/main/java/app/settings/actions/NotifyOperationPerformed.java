/*
 * Reports a successful operation of a default-account subscriber to the owner's main view and then
 * to its selection listener. Unlike the failure path, it never hides the loader.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.DefaultAccountViewModel;

public final class NotifyOperationPerformed implements Runnable {
    public final DefaultAccountViewModel.OperationSubscriber subscriber;

    public NotifyOperationPerformed(final DefaultAccountViewModel.OperationSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        final DefaultAccountViewModel.OperationSubscriber subscriber = this.subscriber;
        subscriber.owner.mMainView.onOperationPerformed();
        subscriber.owner.mOnSelectionListener.onSelectionPerformed();
    }
}
