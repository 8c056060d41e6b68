/*
 * List row wrapping one Rapporto, with view type 1 against the header row's 0.
 */
package app.settings.actions;

import androidx.annotation.NonNull;

import it.bps.scrigno.entities.impostazioni.Rapporto;

public class RapportoListItem extends ListItem {
    /**
     * The constructor does not set position, so it stays 0 until assigned.
     */
    public int position;

    @NonNull
    public Rapporto rapporto;

    public RapportoListItem(@NonNull Rapporto rapporto) {
        this.rapporto = rapporto;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
