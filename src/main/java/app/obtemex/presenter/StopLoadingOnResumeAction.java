/*
 * Argument-free RxJava action that sets the held view model's loading flag to false each time it
 * is called.
 */
package app.obtemex.presenter;

import it.bps.scrigno.features.controllare.obtemex.ObteMexViewModel;

import rx.functions.Action0;

public final class StopLoadingOnResumeAction implements Action0 {
    public final ObteMexViewModel viewModel;

    public StopLoadingOnResumeAction(ObteMexViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        this.viewModel.setLoadingData(false);
    }
}
