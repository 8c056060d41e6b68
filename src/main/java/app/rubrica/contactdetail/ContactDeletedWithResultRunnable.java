package app.rubrica.contactdetail;

import app.auth.dialog.OtpDialogView;

import it.bps.scrigno.features.rubrica.RubricaModifyDetailViewModel;

public final class ContactDeletedWithResultRunnable implements Runnable
{
    public final RubricaModifyDetailViewModel.ContactDeletedWithResultSubscriber task;
    public final OtpDialogView request;

    @Override
    public final void run()
    {
        // Uses the onContactDeleted overload that takes the OTP request, unlike
        // ContactDeletedRunnable, which passes nothing.
        this.task.outer.mMainView.onContactDeleted(this.request);
    }

    public ContactDeletedWithResultRunnable(final RubricaModifyDetailViewModel.ContactDeletedWithResultSubscriber task, final OtpDialogView request)
    {
        this.task = task;
        this.request = request;
    }
}
