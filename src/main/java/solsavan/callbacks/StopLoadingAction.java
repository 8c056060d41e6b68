/*
 * Rx no-argument action that sets the held view model's loading flag to false each time it runs.
 */
package solsavan.callbacks;

import it.bps.scrigno.features.solsavan.SolsaVanViewModel;

import rx.functions.Action0;

public final class StopLoadingAction implements Action0 {
    /**
     * Fixed at construction; a null reference is only noticed when call runs and throws.
     */
    public final SolsaVanViewModel viewModel;

    @Override
    public final void call() {
        viewModel.setLoadingData(false);
    }

    public StopLoadingAction(SolsaVanViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
