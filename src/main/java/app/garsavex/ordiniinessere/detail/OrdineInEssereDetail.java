/*
 * Supplies the title and the key-value rows for the detail screen of one OrdineInEssere. getTitle
 * resolves a fixed string resource through the LabelResolver. getDetail reads the rapporto id, the
 * order id and the order object from the action params and hands all three to JalveLixManager,
 * returning its Observable of rows as is. Apart from the two collaborators set in the constructor,
 * no state is kept.
 */
package app.garsavex.ordiniinessere.detail;

import it.bps.scrigno.entities.jalvelix.depositotitoli.ordiniinessere.OrdineInEssere;
import it.bps.scrigno.features.jalvelix.common.KeyValueWithActionParams;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import rx.Observable;

import app.jalvelix.presenter.shared.KeyValueDetailProvider;
import app.jalvelix.presenter.shared.TitleProvider;

public class OrdineInEssereDetail implements TitleProvider, KeyValueDetailProvider {
	
	public final LabelResolver featureHelper;
	public final JalveLixManager garsavexManager;
	
	public OrdineInEssereDetail(LabelResolver featureHelper, JalveLixManager garsavexManager) {
		this.featureHelper = featureHelper;
		this.garsavexManager = garsavexManager;
	}
	
	@Override
	public String getTitle() {
		return featureHelper.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_movimenti_detail_title);
	}
	
	@Override
	public Observable<List<KeyValueItemViewModel>> getDetail(KeyValueWithActionParams actionParams) {
		return garsavexManager.getOrdineInEssereDetail(
				actionParams.getStringParam(KeyValueWithActionParams.Param.ID_RAPPORTO),
				actionParams.getStringParam(KeyValueWithActionParams.Param.ID_ORDINE_IN_ESSERE),
				(OrdineInEssere)actionParams.getParam(KeyValueWithActionParams.Param.ORDINE_IN_ESSERE));
	}
}
