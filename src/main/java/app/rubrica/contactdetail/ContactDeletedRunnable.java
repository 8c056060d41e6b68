/*
 * Deferred action that tells the view model's main view that the contact was deleted, with no
 * arguments.
 */
package app.rubrica.contactdetail;

import it.bps.scrigno.features.rubrica.RubricaModifyDetailViewModel;

public final class ContactDeletedRunnable implements Runnable
{
    public final RubricaModifyDetailViewModel task;

    @Override
    public final void run()
    {
        this.task.mMainView.onContactDeleted();
    }

    public ContactDeletedRunnable(final RubricaModifyDetailViewModel task)
    {
        this.task = task;
    }
}
