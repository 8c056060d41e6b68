/*
 * A feature-view contract whose one extra method receives a loaded contact-detail response.
 */
package app.rubrica.contactdetail;

import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.helpers.features.FeatureView;

public interface ContactDetailCallback extends FeatureView {
    void onDataAvailable(DettaglioContattoResponse dettaglioContattoResponse);
}
