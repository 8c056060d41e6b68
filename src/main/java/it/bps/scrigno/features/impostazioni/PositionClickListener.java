/*
 * Handles a tap on an active row of the sectioned account list, using the position fixed when the
 * row was bound. A tap on the position already stored as selected does nothing. Otherwise the item
 * there is cast to RapportoListItem and its account id is saved through the view model.
 * PositionSelectionCallback applies the selection once the save succeeds.
 */
package it.bps.scrigno.features.impostazioni;

import android.view.View;

import it.bps.scrigno.entities.impostazioni.Rapporto;

import app.settings.actions.ListItem;
import app.settings.actions.RapportoListItem;

public class PositionClickListener implements View.OnClickListener
{
    public final DefaultAccountSectionedAdapter adapter;
    public final int position;

    public PositionClickListener(DefaultAccountSectionedAdapter paramAdapter, int paramPosition)
    {
        adapter = paramAdapter;
        position = paramPosition;
    }

    @Override
    public void onClick(View v)
    {
        if (adapter.mModel.getLastItemSelectedPosition() != position)
        {
            ListItem item = adapter.items.get(position);
            Rapporto rapporto = ((RapportoListItem) item).rapporto;
            adapter.mModel.save(rapporto.getIdRapporto(), new PositionSelectionCallback(this));
        }
    }
}
