/*
 * Decides how a selector choice reaches the PagareFragment. When the host LandingPageActivity
 * reports the pagare flow as active, the choice goes through the activity's discard dialog with
 * two runnables; otherwise it is selected at once.
 */
package app.pagare.callbacks;

import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;

import app.core.util.ResultCallback;

/**
 * Selector callback - while the pagare flow is active asks whether to discard
 * the pending changes, otherwise selects the item directly.
 */
public final class PagareSelectorListener implements ResultCallback {

    public final PagareFragment fragment;

    public PagareSelectorListener(PagareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object param) {
        if (LandingPageActivity.class
                .cast(fragment.getActivity()).isPagareFlowActive) {
        	// The first runnable selects the newly chosen item later; the second restores the
        	// previous selection through reselectLastSelection.
        	final ItemSelectedRunnable saveChanges = new ItemSelectedRunnable(fragment, param);
        	final Runnable discardChanges = new Runnable() {
    			@Override
    			public void run() {
    				fragment.reselectLastSelection();
    			}
    		};
            LandingPageActivity.class
                    .cast(fragment.getActivity())
            .showDiscardDialog(saveChanges, discardChanges);
        } else {
            // Outside the pagare flow no dialog is shown, and param must already be a
            // SelectorLevel2Item.
            fragment.itemSelected((SelectorLevel2Item) param);
        }
    }
}
