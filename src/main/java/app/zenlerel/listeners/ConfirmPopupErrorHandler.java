/*
 * Rx error action for an OperazioniVeloci item: any Throwable, of whatever kind, makes the view
 * model show its confirm popup with true.
 */
package app.zenlerel.listeners;

import it.bps.scrigno.features.zenlerel.OperazioniVelociItemViewModel;

import rx.functions.Action1;

/**
 * Shows the confirm popup on error.
 */
public final class ConfirmPopupErrorHandler implements Action1 {

    public final OperazioniVelociItemViewModel viewModel;

    public ConfirmPopupErrorHandler(OperazioniVelociItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call(Object param) {
    	final Throwable error = (Throwable) param;
        viewModel.showConfirmPopup(true);
    }
}
