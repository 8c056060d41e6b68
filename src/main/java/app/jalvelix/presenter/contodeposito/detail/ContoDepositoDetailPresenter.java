/*
 * Supplies the key-value rows and the title for a conto di deposito detail screen. getDetail reads
 * the rapporto id, the partita number and the ContoDiDeposito from the params and passes them to
 * JalveLixManager, returning its Observable unchanged. getTitle resolves a fixed string resource
 * through LabelResolver.
 */
package app.jalvelix.presenter.contodeposito.detail;

import app.jalvelix.presenter.shared.KeyValueDetailProvider;
import app.jalvelix.presenter.shared.TitleProvider;
import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDeposito;
import it.bps.scrigno.features.jalvelix.common.KeyValueWithActionParams;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import rx.Observable;

public class ContoDepositoDetailPresenter implements KeyValueDetailProvider, TitleProvider {
    public final LabelResolver resources;
    public final JalveLixManager manager;

    public ContoDepositoDetailPresenter(LabelResolver resources,
                                        JalveLixManager manager) {
        this.resources = resources;
        this.manager = manager;
    }

    @Override
    public Observable<List<KeyValueItemViewModel>> getDetail(KeyValueWithActionParams params) {
        // CONTO_DI_DEPOSITO is read untyped and cast, so callers must store a ContoDiDeposito or
        // null under that key; otherwise getDetail throws ClassCastException. Arguments go to the
        // manager in the order id, partita, conto.
        return manager.getContoDepositoDetail(params.getStringParam(KeyValueWithActionParams.Param.ID_RAPPORTO),
                params.getStringParam(KeyValueWithActionParams.Param.NUMERO_PARTITA),
                (ContoDiDeposito) params.getParam(KeyValueWithActionParams.Param.CONTO_DI_DEPOSITO));
    }

    @Override
    public String getTitle() {
        return resources.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_title);
    }
}
