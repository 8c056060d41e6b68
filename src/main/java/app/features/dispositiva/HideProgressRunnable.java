package app.features.dispositiva;

import it.bps.scrigno.features.common.AddInRubricaViewModel;

/**
 * Hides the progress dialog of the fragment reached through the request callback's view model. It
 * is a Runnable so the call can be posted.
 */
public final class HideProgressRunnable implements Runnable {
    public final AddInRubricaViewModel.RubricaRequestCallback viewModelHolder;

    @Override
    public final void run() {
        AddInRubricaViewModel.RubricaRequestCallback viewModelHolder = this.viewModelHolder;

        viewModelHolder.viewModel.mBaseFragment.hideProgressDialog();

    }

    public HideProgressRunnable(AddInRubricaViewModel.RubricaRequestCallback viewModelHolder) {
        this.viewModelHolder = viewModelHolder;
    }
}
