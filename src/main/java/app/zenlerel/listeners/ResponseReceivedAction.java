package app.zenlerel.listeners;

import it.bps.scrigno.features.zenlerel.OperazioniVelociItemViewModel;

import rx.functions.Action0;

/**
 * Marks the response as received on the item view model.
 */
public final class ResponseReceivedAction implements Action0 {

    public final OperazioniVelociItemViewModel viewModel;

    public ResponseReceivedAction(OperazioniVelociItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // Only ever sets the flag to true; nothing in this action resets it.
        viewModel.setRecievedResponse(true);
    }
}
