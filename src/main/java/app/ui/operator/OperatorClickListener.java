/*
 * Click listener for one operator box in an OperatoreTelefonicoSelector. A click stores the box's
 * gestore as the selector's selectedGestore, clears selection on every box in the two rows, and
 * selects the clicked box. It then passes the new value to the selector's callback.
 */
package app.ui.operator;

import android.view.View;
import android.widget.LinearLayout;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.ricaricacell.operatori.BoxOperatoreTelefonico;
import it.bps.scrigno.helpers.ui.ricaricacell.operatori.OperatoreTelefonicoSelector;
import it.popso.SCRIGNOapp.R;

/**
 * Listener for operator selection clicks within the picker.
 *
 * <p>When a BoxOperatoreTelefonico is clicked, deselects all operators,
 * selects the clicked one, and notifies the callback.</p>
 */
public class OperatorClickListener implements View.OnClickListener {
    public final OperatoreTelefonicoSelector selector;
    public final BoxOperatoreTelefonico box;

    public OperatorClickListener(OperatoreTelefonicoSelector selector, BoxOperatoreTelefonico box) {
        this.selector = selector;
        this.box = box;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            // The value is stored before the callback runs, so the callback and the selector hold
            // the same selection.
            selector.selectedGestore = box.gestore;

            LinearLayout row1 = (LinearLayout) selector.findViewById(R.id.layout_row1);
            // Both rows must exist in the selector's layout and hold only BoxOperatoreTelefonico
            // children, or the casts below throw.
            LinearLayout row2 = (LinearLayout) selector.findViewById(R.id.layout_row2);

            // Deselect all
            for (int i = 0; i < row1.getChildCount(); i++) {
                ((BoxOperatoreTelefonico) row1.getChildAt(i)).setSelected(false);
            }
            // Clearing both rows before selecting leaves the clicked box as the only selected one
            // among them.
            for (int i = 0; i < row2.getChildCount(); i++) {
                ((BoxOperatoreTelefonico) row2.getChildAt(i)).setSelected(false);
            }

            // Select clicked
            box.setSelected(true);

            // Callback
            if (selector.callBackOnChangeSelection != null) {
                // The callback is optional; when set, it receives the gestore value, not the box.
                selector.callBackOnChangeSelection.onResult(selector.selectedGestore);
            }
        } finally {
            // Exit runs in finally, so the Callback enter hook is always paired with an exit.
            Callback.onClick_EXIT();
        }
    }
}
