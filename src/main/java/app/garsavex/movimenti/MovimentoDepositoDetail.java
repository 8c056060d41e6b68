/*
 * Supplies the title and the key-value rows for the detail screen of a single Movimento of the
 * deposito titoli. getTitle resolves a fixed string resource through the LabelResolver. getDetail
 * pulls three values out of the action params and delegates the lookup to JalveLixManager,
 * returning its Observable of rows without adding any operators. No state is kept between calls
 * besides the two collaborators.
 */
package app.garsavex.movimenti;

import it.bps.scrigno.entities.jalvelix.depositotitoli.movimenti.Movimento;
import it.bps.scrigno.features.jalvelix.common.KeyValueWithActionParams;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import rx.Observable;

import app.jalvelix.presenter.shared.KeyValueDetailProvider;
import app.jalvelix.presenter.shared.TitleProvider;

public class MovimentoDepositoDetail implements TitleProvider, KeyValueDetailProvider {
	
	public final LabelResolver featureHelper;
	public final JalveLixManager garsavexManager;
	
	public MovimentoDepositoDetail(LabelResolver featureHelper, JalveLixManager garsavexManager) {
		this.featureHelper = featureHelper;
		this.garsavexManager = garsavexManager;
	}
	
	@Override
	public String getTitle() {
		return featureHelper.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_movimenti_detail_title);
	}
	
	@Override
	public Observable<List<KeyValueItemViewModel>> getDetail(KeyValueWithActionParams actionParams) {
		return garsavexManager.getDettaglioMovimentoDepositoTitoli(
				actionParams.getStringParam(KeyValueWithActionParams.Param.ID_RAPPORTO),
				actionParams.getStringParam(KeyValueWithActionParams.Param.NUMERO_REGISTRAZIONE),
				(Movimento)actionParams.getParam(KeyValueWithActionParams.Param.MOVIMENTO));
	}
	
} // end class
