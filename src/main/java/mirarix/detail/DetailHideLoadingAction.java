/*
 * Rx no-argument action that turns off the detail view model's loading flag.
 * DetailShowLoadingAction turns the same flag on, so the two can bracket a load.
 */
package mirarix.detail;

import it.bps.scrigno.features.ricarichericorrenti.dettaglio.RicorrenzaDetailViewModel;

import rx.functions.Action0;

public final class DetailHideLoadingAction implements Action0
{
    public final RicorrenzaDetailViewModel viewModel;
    
    public DetailHideLoadingAction(final RicorrenzaDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final void call() {
        this.viewModel.setLoadingData(false);
    }
}
