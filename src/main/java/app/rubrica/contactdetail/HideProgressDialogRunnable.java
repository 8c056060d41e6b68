package app.rubrica.contactdetail;

import it.bps.scrigno.features.rubrica.RubricaModifyDetailViewModel;

public final class HideProgressDialogRunnable implements Runnable
{
    public final RubricaModifyDetailViewModel.HideProgressDialogSubscriber task;

    @Override
    public final void run()
    {
        // Same effect as HideProgressRunnable, but reached through a
        // HideProgressDialogSubscriber's outer view model.
        this.task.outer.mMainView.hideProgressDialog();
    }

    public HideProgressDialogRunnable(final RubricaModifyDetailViewModel.HideProgressDialogSubscriber task)
    {
        this.task = task;
    }
}
