/*
 * View contract that receives a list of Rapporto entities through manageListaRapporti.
 */
package app.settings.actions;

import it.bps.scrigno.entities.impostazioni.Rapporto;
import it.bps.scrigno.helpers.features.FeatureView;

import java.util.ArrayList;

public interface RapportiListView extends FeatureView {
    void manageListaRapporti(ArrayList<Rapporto> arrayList);
}
