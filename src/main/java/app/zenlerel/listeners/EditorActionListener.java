/*
 * Handles the keyboard action on an OperazioniVeloci item's input field. Only the Done action is
 * acted on: it confirms through the view model and then hides the keyboard, and every other action
 * is left to the default handling.
 */
package app.zenlerel.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import it.bps.scrigno.features.zenlerel.OperazioniVelociItemViewModel;
import it.bps.scrigno.features.zenlerel.OperazioniVelociRecyclerViewAdapter;
import it.bps.scrigno.helpers.utils.Utils;

public final class EditorActionListener
        implements TextView.OnEditorActionListener {

    public final OperazioniVelociRecyclerViewAdapter.ItemViewHolder holder;
    public final OperazioniVelociItemViewModel viewModel;

    public EditorActionListener(OperazioniVelociRecyclerViewAdapter.ItemViewHolder holder, OperazioniVelociItemViewModel viewModel) {
        this.holder = holder;
        this.viewModel = viewModel;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean result = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            viewModel.conferma();
            Context context = holder.itemView.getContext();
            // hideKeyboard receives null when the item view's context is not an Activity.
            Utils.hideKeyboard(context instanceof Activity ? ((Activity) context) : null);
            // Returning true marks the Done action as consumed.
            result = true;
        }
        return result;
    }
}
