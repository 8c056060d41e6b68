/*
 * No-argument RxJava callback that sets the view model's loading flag to true; HideLoadingAction
 * and HideLoadingOnErrorAction set it back to false.
 */
package app.jalvelix.presenter;

import it.bps.scrigno.features.jalvelix.JalveLixViewModel;

import rx.functions.Action0;

public final class ShowLoadingAction implements Action0 {
    public final JalveLixViewModel viewModel;

    public ShowLoadingAction(JalveLixViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.setLoadingData(true);
    }
}
