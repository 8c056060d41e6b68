/*
 * Rx no-argument action that calls the view model's forceLoadingData with false, not
 * setLoadingData, each time it runs.
 */
package solsavan.callbacks;

import it.bps.scrigno.features.solsavan.SolsaVanViewModel;

import rx.functions.Action0;

public final class StopForcedLoadingAction implements Action0 {
    /**
     * Fixed at construction; a null reference is only noticed when call runs and throws.
     */
    public final SolsaVanViewModel viewModel;

    @Override
    public final void call() {
        viewModel.forceLoadingData(false);
    }

    public StopForcedLoadingAction(SolsaVanViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
