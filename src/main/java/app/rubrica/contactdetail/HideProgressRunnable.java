package app.rubrica.contactdetail;

import it.bps.scrigno.features.rubrica.RubricaModifyDetailViewModel;

public final class HideProgressRunnable implements Runnable
{
    public final RubricaModifyDetailViewModel.HideProgressSubscriber task;

    @Override
    public final void run()
    {
        // Reaches the view through the subscriber's outer view model and hides its progress
        // dialog.
        this.task.outer.mMainView.hideProgressDialog();
    }

    public HideProgressRunnable(final RubricaModifyDetailViewModel.HideProgressSubscriber task)
    {
        this.task = task;
    }
}
