/*
 * RxJava error callback that sets the view model's loading flag to false, so a failed stream does
 * not leave loading shown.
 */
package app.jalvelix.presenter;

import it.bps.scrigno.features.jalvelix.JalveLixViewModel;

import rx.functions.Action1;

public final class HideLoadingOnErrorAction implements Action1<Throwable> {
    public final JalveLixViewModel viewModel;

    public HideLoadingOnErrorAction(JalveLixViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Throwable throwable) {
        // The Throwable is neither inspected nor rethrown; only the flag changes.
        viewModel.setLoadingData(false);
    }
}
