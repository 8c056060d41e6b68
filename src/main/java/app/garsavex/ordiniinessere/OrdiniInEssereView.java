/*
 * Callbacks the ordini in essere screen exposes so that its logic can drive loading feedback,
 * report a failed operation, display the converted order list and move on to detail or filter
 * screens.
 */
package app.garsavex.ordiniinessere;

import it.bps.scrigno.entities.jalvelix.depositotitoli.ordiniinessere.OrdineInEssere;
import it.bps.scrigno.features.jalvelix.common.TimeSpanFilter;
import it.bps.scrigno.features.jalvelix.depositotitoli.ordiniinessere.OrdineInEssereViewModel;

import java.util.List;

import app.core.beneficiario.detail.ValidationException;

public interface OrdiniInEssereView {

    void showProgressDialog();

    void hideProgressDialog();

    void back();

    void operationFailed(ValidationException error);

    void onOrdiniInEssereRecieved(List<OrdineInEssereViewModel> ordini);

    void goToOrdiniInEssereDetail(String idRapporto, String codiceIsin, OrdineInEssere ordineInEssere);

    /**
     * The currently selected filter is passed along with its target, so the filter screen receives
     * the selection as it stands.
     */
    void goToFilterScreen(TimeSpanFilter.Target target, TimeSpanFilter selectedFilter);
	
}
