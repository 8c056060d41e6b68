/*
 * Declares what a view must implement beyond FeatureView: receiving RubricaResponse lists, a
 * selected detail with its response, and one Contatto, plus boolean switches, an item count query
 * and a search mode setter.
 */
package app.rubrica.contactdetail;

import it.bps.scrigno.entities.rubrica.BaseDetailData;
import it.bps.scrigno.entities.rubrica.Contatto;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.entities.rubrica.RubricaResponse;
import it.bps.scrigno.helpers.features.FeatureView;

public interface RubricaView extends FeatureView
{
    /**
     * Only signatures live here; how adding differs from filling is up to implementers.
     */
    void addContacts(RubricaResponse response);

    void fillContacts(RubricaResponse response);

    void onDetailSelected(BaseDetailData data, DettaglioContattoResponse response);

    void onFirstDataAvailable(boolean flag);

    void fillMyContact(Contatto contact);

    void showNoItemsLabel(boolean flag);

    void setListVisibility(boolean flag);

    int getItemCount();

    void setSearchMode(int mode);
}
