/*
 * Rx Action0 that clears the view model's loading-data flag each time it is invoked. Because it
 * takes no argument, it behaves the same however the stream ended.
 */
package app.zenlerel.listeners;

import it.bps.scrigno.features.zenlerel.OperazioniVelociViewModel;

import rx.functions.Action0;

/**
 * Loading data reset: OperazioniVelociViewModel::setLoadingData(false).
 */
public final class LoadingDataResetAction implements Action0 {

    public final OperazioniVelociViewModel viewModel;

    public LoadingDataResetAction(OperazioniVelociViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.setLoadingData(false);
    }
}
