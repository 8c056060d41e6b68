/*
 * Click handler that closes the tooltips in the contact-detail box's tooltip layout, but only when
 * that layout holds at least one child view.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.BoxDettaglioContatto;

public final class ContactDetailsClickListener implements View.OnClickListener {
    public final BoxDettaglioContatto box;

    public ContactDetailsClickListener(BoxDettaglioContatto box) {
        this.box = box;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);

        try {
            if (box.tooltipLayout.getChildCount() != 0) {
                box.tooltipLayout.hideTooltips();
            }
        } finally {
            // EXIT runs in finally, so the ENTER/EXIT pair stays balanced even if hiding throws.
            Callback.onClick_EXIT();
        }

    }
}
