/*
 * Supplies the title and the key/value rows of the deposit-securities detail screen. The title
 * comes from a string resource, and the rows are fetched through the manager for the account id
 * carried in the params.
 */
package jalvelix.depositotitoli.view.detail;

import it.bps.scrigno.features.jalvelix.common.KeyValueWithActionParams;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import app.jalvelix.presenter.shared.KeyValueDetailProvider;
import app.jalvelix.presenter.shared.TitleProvider;
import rx.Observable;

public class DettaglioDepositoTitoliPresenter implements TitleProvider, KeyValueDetailProvider {

    public final LabelResolver resourceHelper;
    public final JalveLixManager depositoTitoliManager;

    public DettaglioDepositoTitoliPresenter(LabelResolver resourceHelper,
                                            JalveLixManager depositoTitoliManager){
        this.resourceHelper = resourceHelper;
        this.depositoTitoliManager = depositoTitoliManager;
    }

    @Override
    public String getTitle() {
        return resourceHelper.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_detail_title);
    }

    @Override
    public Observable<List<KeyValueItemViewModel>> getDetail(KeyValueWithActionParams params) {
        // Reads the ID_RAPPORTO string param and passes it to the manager. The returned Observable
        // comes back unchanged, so subscribing, threading and error handling are left to the
        // caller.
        return depositoTitoliManager.getDepositoTitoliDetail(params.getStringParam(KeyValueWithActionParams.Param.ID_RAPPORTO));
    }
}
