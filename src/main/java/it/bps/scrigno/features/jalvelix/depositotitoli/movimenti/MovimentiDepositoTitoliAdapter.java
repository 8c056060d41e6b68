/*
 * Fixes the item type of the bound list adapter to MovimentoViewModel rows.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli.movimenti;

public class MovimentiDepositoTitoliAdapter extends BindedItemsAdapter<MovimentoViewModel> {

    public MovimentiDepositoTitoliAdapter(int layoutResourceId) {
        super(layoutResourceId);
    }

}
