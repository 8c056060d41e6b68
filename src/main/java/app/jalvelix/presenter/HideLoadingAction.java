/*
 * No-argument RxJava callback that sets the view model's loading flag to false; ShowLoadingAction
 * sets the same flag to true.
 */
package app.jalvelix.presenter;

import it.bps.scrigno.features.jalvelix.JalveLixViewModel;

import rx.functions.Action0;

public final class HideLoadingAction implements Action0 {
    public final JalveLixViewModel viewModel;

    public HideLoadingAction(JalveLixViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.setLoadingData(false);
    }
}
