package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.DisponibilitaContoItemRow;

public final class DisponibilitaHideClickListener implements View.OnClickListener {
    public final DisponibilitaContoItemRow row;

    public DisponibilitaHideClickListener(DisponibilitaContoItemRow row) {
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);

        try {
            // lastLocation is reset together with the dismissal, and a hidden
            // tooltip leaves it as it is.
            if (row.toolTip.getVisibility() == View.VISIBLE) {
                row.toolTip.hideTooltips();
                row.lastLocation = null;
            }

        } finally {
            Callback.onClick_EXIT();
        }

    }
}
