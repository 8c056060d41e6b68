package app.filtro.listener;

import android.view.View;

import it.bps.scrigno.features.filtro_movimenti.FiltroRadioButtonAdapter;

/**
 * Click on a reset icon of the "altro periodo" date row: type 0 clears the from date, type 1 the
 * to date.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final int type;
    public final FiltroRadioButtonAdapter.FiltroViewHolder holder;

    public ResetClickListener(int type, FiltroRadioButtonAdapter.FiltroViewHolder holder) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.resetDate(holder, type == 0 ? FiltroRadioButtonAdapter.DATE_FROM : FiltroRadioButtonAdapter.DATE_TO);
    }
}
