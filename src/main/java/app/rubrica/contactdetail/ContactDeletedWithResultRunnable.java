/*
 * Deferred action that reports the contact deletion to the view model's main view, passing along
 * the OtpDialogView request it was built with.
 */
package app.rubrica.contactdetail;

import app.auth.dialog.OtpDialogView;

import it.bps.scrigno.features.rubrica.RubricaModifyDetailViewModel;

public final class ContactDeletedWithResultRunnable implements Runnable
{
    public final RubricaModifyDetailViewModel task;
    public final OtpDialogView request;

    @Override
    public final void run()
    {
        // Calls the overload that takes the request, not the no-argument onContactDeleted.
        this.task.mMainView.onContactDeleted(this.request);
    }

    public ContactDeletedWithResultRunnable(final RubricaModifyDetailViewModel task, final OtpDialogView request)
    {
        this.task = task;
        this.request = request;
    }
}
