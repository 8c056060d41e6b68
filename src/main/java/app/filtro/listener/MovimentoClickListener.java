/*
 * Turns a tap on a movement row into a call of the adapter's row listener, passing the movement
 * that row was bound to, inside the monitoring library's click enter and exit hooks.
 */
package app.filtro.listener;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.features.filtro_movimenti.MovimentiAdapter;
import it.bps.scrigno.features.filtro_movimenti.model.MovimentoModel;

public final class MovimentoClickListener implements View.OnClickListener {
    public final MovimentiAdapter.MovimentoViewHolder adapter;
    public final MovimentoModel model;

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            MovimentiAdapter.MovimentoViewHolder adapter = this.adapter;
            adapter.movimentiAdapter.getListener().invoke(this.model);
        } finally {
            Callback.onClick_EXIT();
        }
    }

    public MovimentoClickListener(MovimentiAdapter.MovimentoViewHolder adapter, MovimentoModel model) {
        this.adapter = adapter;
        this.model = model;
    }
}
