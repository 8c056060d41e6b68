package app.profile.callbacks;

import it.bps.scrigno.entities.Conto;
import it.bps.scrigno.entities.IndicatoriSinteticiCosto;
import it.bps.scrigno.entities.impostazioni.Rapporto;
import it.bps.scrigno.helpers.features.FeatureView;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback interface for account data events in profile feature.
 */
public interface AccountDataCallbacks extends FeatureView {

    // Called when relationships data is available
    void onDataAvailable(List<Rapporto> rapporti);

    // Called when ISC data is available
    void onISCDataAvailable(ArrayList<IndicatoriSinteticiCosto> indicatori);

    // Called when ISC data is unavailable
    void onISCDataUnavailable(Throwable error);

    // Called when accounts data is available
    void onContiAvailable(List<Conto> conti);
}
