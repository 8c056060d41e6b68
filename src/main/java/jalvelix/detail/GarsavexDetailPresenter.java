/*
 * Supplies the title and key-value rows for a detail screen. The rows come from
 * JalveLixManager.getGestionePatrimonialeDetail for the ID_RAPPORTO parameter, and the title is a
 * string resource resolved through LabelResolver.
 */
package jalvelix.detail;

import app.jalvelix.presenter.shared.KeyValueDetailProvider;
import app.jalvelix.presenter.shared.TitleProvider;

import it.bps.scrigno.features.jalvelix.common.KeyValueWithActionParams;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import rx.Observable;

public class GarsavexDetailPresenter implements TitleProvider, KeyValueDetailProvider {

    public LabelResolver stringHelper;
    public JalveLixManager jalveLixManager;


    public GarsavexDetailPresenter(LabelResolver stringHelper, JalveLixManager jalveLixManager) {
        this.stringHelper = stringHelper;
        this.jalveLixManager = jalveLixManager;
    }

    @Override
    public Observable<List<KeyValueItemViewModel>> getDetail(KeyValueWithActionParams params) {
        // The Observable is returned as the manager builds it; no subscription or scheduler is
        // added here, so the caller decides both.
        return jalveLixManager.getGestionePatrimonialeDetail(params.getStringParam(KeyValueWithActionParams.Param.ID_RAPPORTO));
    }

    @Override
    public String getTitle() {
        return stringHelper.getStringResource(R.string.garsavex_e_proteggere_detail_title);
    }
}
