/*
 * Handles a tap on a row of the sectioned account list, reading the position stored on the row's
 * holder at click time. If that position is not the one already selected, the item is cast to
 * RapportoListItem and its account id is saved through the view model. RowSelectionCallback
 * applies the selection once the save succeeds.
 */
package it.bps.scrigno.features.impostazioni;

import android.view.View;

import it.bps.scrigno.entities.impostazioni.Rapporto;

import app.settings.actions.ListItem;
import app.settings.actions.RapportoListItem;

public class RowClickListener implements View.OnClickListener
{
    public final DefaultAccountSectionedAdapter adapter;
    public final DefaultAccountSectionedAdapter.RowViewHolder holder;

    public RowClickListener(DefaultAccountSectionedAdapter paramAdapter, DefaultAccountSectionedAdapter.RowViewHolder paramHolder)
    {
        adapter = paramAdapter;
        holder = paramHolder;
    }

    @Override
    public void onClick(View v)
    {
        if (adapter.mModel.getLastItemSelectedPosition() != holder.position)
        {
            ListItem item = adapter.items.get(holder.position);
            Rapporto rapporto = ((RapportoListItem) item).rapporto;
            adapter.mModel.save(rapporto.getIdRapporto(), new RowSelectionCallback(this));
        }
    }
}
