/*
 * Carries the outcome row of the post-confirmation summary: a layout id plus an error message,
 * where a null message means success. RicorrenzaDeleteRiepilogoViewModel passes null after a
 * successful delete and a non-null message otherwise, and isOperationSuccesful reports which case
 * holds.
 */
package it.bps.scrigno.features.ricarichericorrenti.riepilogo;

import android.app.Activity;

/**
 * The viewModel associated to the succesful/unsuccessful operation visualization token
 *
 */

public final class RiepilogoOperationResultViewModel implements ViewModelWithLayoutResourceId {

    private final int layoutResourceId;
    private final String errorMessage;

    public RiepilogoOperationResultViewModel(int layoutResourceId, String errorMessage) {
        this.layoutResourceId = layoutResourceId;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public int getLayoutResourceId() {
        return layoutResourceId;
    }

    public boolean isOperationSuccesful() {
        return errorMessage == null;
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void onViewCreated(Activity activity) {

    }

    @Override
    public void onViewDestroyed() {

    }
}
