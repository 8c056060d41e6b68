/*
 * Deferred handler for a duplicate-name result: it clears the progress dialog, then, depending on
 * the main view's insert mode, shows a homonymous contact dialog built from the response or an
 * error message taken from the exception.
 */
package app.rubrica.contactdetail;

import app.core.beneficiario.detail.ValidationException;

import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.rubrica.RubricaModifyDetailViewModel;

public final class HomonymousResultRunnable implements Runnable
{
    public final RubricaModifyDetailViewModel task;
    public final DettaglioContattoResponse response;
    public final ValidationException error;

    @Override
    public final void run()
    {
        // Runs before either branch, so progress is cleared whatever follows.
        this.task.mMainView.hideProgressDialog();
        // Only response is read in insert mode and only error otherwise, so error must be non-null
        // outside insert mode.
        if (this.task.mMainView.isInInsertMode())
        {
            final ValidationMessages mMainView = this.task.mMainView;
            mMainView.showHomonymousDialogFragment(this.response);
        }
        else
        {
            this.task.mMainView.showErrorMessage(this.error.message);
        }
    }

    public HomonymousResultRunnable(final RubricaModifyDetailViewModel task, final DettaglioContattoResponse response, final ValidationException error)
    {
        this.task = task;
        this.response = response;
        this.error = error;
    }
}
