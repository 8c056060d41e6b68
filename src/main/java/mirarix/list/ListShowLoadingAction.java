/*
 * Rx no-argument action that sets the list view model's loading flag, paired with
 * ListHideLoadingAction to bracket a load.
 */
package mirarix.list;

import it.bps.scrigno.features.ricarichericorrenti.lista.RicorrenzaListViewModel;

import rx.functions.Action0;

public final class ListShowLoadingAction implements Action0
{
    public final RicorrenzaListViewModel viewModel;
    
    public ListShowLoadingAction(final RicorrenzaListViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final void call() {
        this.viewModel.setLoadingData(true);
    }
}
