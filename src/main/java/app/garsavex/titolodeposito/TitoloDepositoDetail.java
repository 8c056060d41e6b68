/*
 * Serves one TitoloDeposito to the shared detail screen in three ways: a fixed title string from
 * the LabelResolver, key-value rows fetched through JalveLixManager using values in the action
 * params, and a title Observable from condividiDepositoTitoloDetail for a given idRapporto and
 * codiceIsin. It keeps no state besides its two collaborators. Both fetching methods return the
 * manager's Observable without adding operators, so subscription, threading and errors depend on
 * the manager alone.
 */
package app.garsavex.titolodeposito;

import it.bps.scrigno.entities.jalvelix.depositotitoli.TitoloDeposito;
import it.bps.scrigno.features.jalvelix.common.KeyValueWithActionParams;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import rx.Observable;

import app.jalvelix.presenter.shared.DetailDataSource;
import app.jalvelix.presenter.shared.KeyValueDetailProvider;
import app.jalvelix.presenter.shared.TitleProvider;

public class TitoloDepositoDetail implements TitleProvider, DetailDataSource, KeyValueDetailProvider {
	
	public final LabelResolver featureHelper;
	public final JalveLixManager garsavexManager;
	
	public TitoloDepositoDetail(LabelResolver featureHelper, JalveLixManager garsavexManager) {
		this.featureHelper = featureHelper;
		this.garsavexManager = garsavexManager;
	}
	
	@Override
	public String getTitle() {
		return featureHelper.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_detail_title);
	}
	
	@Override
	public Observable<List<KeyValueItemViewModel>> getDetail(KeyValueWithActionParams actionParams) {
		return garsavexManager.getDettaglioTitoloDepositoTitoli(
                actionParams.getStringParam(KeyValueWithActionParams.Param.ID_RAPPORTO),
                actionParams.getStringParam(KeyValueWithActionParams.Param.CODICE_TITOLO),
                (TitoloDeposito)actionParams.getParam(KeyValueWithActionParams.Param.TITOLO_DEPOSITO));
	}
	
	@Override
	public boolean isEnabled() {
		return true;
	}
	
	@Override
	public Observable<String> fetchTitle(String idRapporto, String codiceIsin) {
		return garsavexManager.condividiDepositoTitoloDetail(idRapporto, codiceIsin);
	}
}
