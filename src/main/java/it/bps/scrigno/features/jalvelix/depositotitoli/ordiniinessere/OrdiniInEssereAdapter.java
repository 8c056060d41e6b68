/*
 * Binds lists of OrdineInEssereViewModel rows into a given row layout, using BindedItemsAdapter
 * unchanged.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli.ordiniinessere;

import it.bps.scrigno.features.jalvelix.depositotitoli.movimenti.BindedItemsAdapter;

public class OrdiniInEssereAdapter extends BindedItemsAdapter<OrdineInEssereViewModel> {

    public OrdiniInEssereAdapter(int layoutId) {
        super(layoutId);
    }
}
