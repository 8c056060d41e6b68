package app.profile.callbacks;

import java.util.ArrayList;

import it.bps.scrigno.entities.impostazioni.Rapporto;
import it.bps.scrigno.helpers.features.FeatureView;

/**
 * View of the massimali page: receives the rapporti that have massimali.
 */
public interface RapportiDataListener extends FeatureView {
    void onDataAvailable(ArrayList<Rapporto> elencoRapporti);
}
