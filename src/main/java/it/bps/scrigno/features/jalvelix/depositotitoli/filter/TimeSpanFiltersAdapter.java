/*
 * Specialises BindedItemsAdapter for time-span row models, using the layout id it is given.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli.filter;

import it.bps.scrigno.features.jalvelix.depositotitoli.movimenti.BindedItemsAdapter;

public class TimeSpanFiltersAdapter extends BindedItemsAdapter<TimeSpanFilterViewModel> {

    public TimeSpanFiltersAdapter(int itemLayoutId) {
        super(itemLayoutId);
    }

}
