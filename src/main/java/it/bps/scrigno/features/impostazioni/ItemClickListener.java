/*
 * Handles a tap on a row of the flat account list. A tap on the position already stored as
 * selected does nothing. Otherwise the row's account id is saved through the view model, and the
 * selection changes only when SelectionCallback is told the save succeeded.
 */
package it.bps.scrigno.features.impostazioni;

import android.view.View;

public class ItemClickListener implements View.OnClickListener
{
    public final DefaultAccountAdapter adapter;
    public final ImpostazioniItemViewHolder holder;

    public ItemClickListener(DefaultAccountAdapter paramAdapter, ImpostazioniItemViewHolder paramHolder)
    {
        adapter = paramAdapter;
        holder = paramHolder;
    }

    @Override
    public void onClick(View v)
    {
        if (adapter.mModel.getLastItemSelectedPosition() != holder.position)
        {
            DefaultRapportoItemViewModel objAppoggio = adapter.mData.get(holder.position);
            adapter.mModel.save(objAppoggio.getModel().getIdRapporto(), new SelectionCallback(this));
        }
    }
}
