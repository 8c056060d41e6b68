/*
 * Rx no-argument action that clears the list view model's loading flag, undoing
 * ListShowLoadingAction once the work ends.
 */
package mirarix.list;

import it.bps.scrigno.features.ricarichericorrenti.lista.RicorrenzaListViewModel;

import rx.functions.Action0;

public final class ListHideLoadingAction implements Action0
{
    public final RicorrenzaListViewModel viewModel;
    
    public ListHideLoadingAction(final RicorrenzaListViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final void call() {
        this.viewModel.setLoadingData(false);
    }
}
