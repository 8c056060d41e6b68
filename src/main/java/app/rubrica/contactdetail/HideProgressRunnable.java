/*
 * Deferred action that hides the progress dialog of the view model's main view.
 */
package app.rubrica.contactdetail;

import it.bps.scrigno.features.rubrica.RubricaModifyDetailViewModel;

public final class HideProgressRunnable implements Runnable
{
    public final RubricaModifyDetailViewModel task;

    @Override
    public final void run()
    {
        // Does the same as HideProgressDialogRunnable.
        this.task.mMainView.hideProgressDialog();
    }

    public HideProgressRunnable(final RubricaModifyDetailViewModel task)
    {
        this.task = task;
    }
}
