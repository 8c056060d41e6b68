package app.filtro.listener;

import android.view.View;

import app.filtro.model.FiltroItemModel;
import it.bps.scrigno.features.filtro_movimenti.FiltroRadioButtonAdapter;

/**
 * Click on the "altro periodo" date row: types 0 and 1 (arrow and text of the from date) open the
 * from-date picker, types 2 and 3 (arrow and text of the to date) the to-date picker.
 */
public final class DateClickListener implements View.OnClickListener {
    public final int type;
    public final FiltroRadioButtonAdapter.FiltroViewHolder holder;
    public final FiltroItemModel item;

    public DateClickListener(int type, FiltroRadioButtonAdapter.FiltroViewHolder holder, FiltroItemModel item) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (type < 2) {
            holder.pickDateFrom(holder, item);
        } else {
            holder.pickDateTo(holder, item);
        }
    }
}
