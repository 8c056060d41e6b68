/*
 * Rx no-argument action that turns on the detail view model's loading flag.
 * DetailHideLoadingAction turns it back off once the work ends.
 */
package mirarix.detail;

import it.bps.scrigno.features.ricarichericorrenti.dettaglio.RicorrenzaDetailViewModel;

import rx.functions.Action0;

public final class DetailShowLoadingAction implements Action0
{
    public final RicorrenzaDetailViewModel viewModel;
    
    public DetailShowLoadingAction(final RicorrenzaDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final void call() {
        this.viewModel.setLoadingData(true);
    }
}
