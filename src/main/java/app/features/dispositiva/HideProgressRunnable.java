/*
 * Wraps a call that hides the progress dialog of the base fragment held by the given view model,
 * so the hide can be scheduled as a Runnable.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.AddInRubricaViewModel;

public final class HideProgressRunnable implements Runnable {
    public final AddInRubricaViewModel viewModel;

    @Override
    public final void run() {
        AddInRubricaViewModel viewModel = this.viewModel;

        viewModel.mBaseFragment.hideProgressDialog();

    }

    public HideProgressRunnable(AddInRubricaViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
