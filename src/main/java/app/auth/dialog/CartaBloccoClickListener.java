/*
 * Opens the account picker for a card block screen, but only when the selector holds more than one
 * card; with zero or one card the click does nothing. SelectorRapporti builds the picker from the
 * stored items, the selected card and the listener fragment. The picker is added into the
 * selector's container and pushed on the back stack under its default tag, so Back removes it.
 */
package app.auth.dialog;

import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.SelectorCartaBlocco;
import it.bps.scrigno.helpers.ui.SelectorRapporti;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;


public final class CartaBloccoClickListener implements View.OnClickListener {
    public final FragmentManager fragmentManager;
    public final List items;
    public final BaseDialogFragment listener;
    public final SelectorCartaBlocco selector;

    public CartaBloccoClickListener(SelectorCartaBlocco selectorCartaBlocco, FragmentManager fragmentManager, List list, BaseDialogFragment targetFragment) {
        this.selector = selectorCartaBlocco;
        this.fragmentManager = fragmentManager;
        this.items = list;
        this.listener = targetFragment;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            if (selector.carte.size() > 1) {
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                try {
                    BaseDialogFragment newInstance = SelectorRapporti.newInstance((ArrayList) items, selector.selectedCarta, listener);
                    // Custom animations apply only to operations added after this call, so this
                    // call must come before add.
                    beginTransaction.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog);
                    beginTransaction.add(R.id.container_sub_fragment_selector_blocca, newInstance, newInstance.getDefaultTag());
                    beginTransaction.addToBackStack(newInstance.getDefaultTag());
                    beginTransaction.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
