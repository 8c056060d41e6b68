/*
 * Turns a disposition into the rows of its detail screen: type, account number, amount, execution
 * date, time and status, each a label with a styled value. The rows are wrapped in a
 * DettaglioContent with both flags false and emitted once through an Observable.
 */
package app.obtemex.data;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.obtemex.presenter.SpanUtils;

import rx.Observable;

import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;
import app.obtemex.contract.DettaglioProvider;

public class DisposizioneDetailMapper implements DettaglioProvider{

    /**
     * Resolves the string resources and the type and status labels used for every row.
     */
    public LabelResolver helper;

    public DisposizioneDetailMapper(LabelResolver helper) {
        this.helper = helper;
    }

    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
        ArrayList<DisposizioneLabelViewModel> viewModelList = new ArrayList<>();
        TextStyle light = TextStyle.TextStyles.light;
        TextStyle regular = TextStyle.TextStyles.regular;
        // The status value's style depends on the status code, unlike the other values, which
        // share regular.
        TextStyle status = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());
        // Cut-off for the Jiffy case, set at midnight with milliseconds cleared so after()
        // compares against an exact instant rather than one carrying the current time's
        // milliseconds.
        Calendar dateConverter = Calendar.getInstance();
        dateConverter.set(2019,7,22,0,0,0);
        dateConverter.set(Calendar.MILLISECOND, 0);
        Date bancomatDate = dateConverter.getTime();
        // Style for the Bancomat Pay label, using the list text colour instead of bold.
        TextStyle list = new TextStyle("Montserrat-Regular", 14, R.color.text__list_controllare,false);
        System.out.println(disposizione.getTipoCodice().getCode());
        // Jiffy dispositions sent after 22 August 2019 are labelled as Bancomat Pay
        DisposizioneLabelViewModel type =
                disposizione.getTipoCodice().getCode().contains("Jiffy") ?
                        disposizione.getDataInvio().after(bancomatDate)  ?
                                new DisposizioneLabelViewModel(new LabelText(helper.getStringResource(R.string.obtemex_type_bancomat_pay), list)) :
                                new DisposizioneLabelViewModel(new LabelText(helper.getDispositiveLabel(disposizione.getTipoCodice()), TextStyle.TextStyles.bold))
                                : new DisposizioneLabelViewModel(new LabelText(helper.getDispositiveLabel(disposizione.getTipoCodice()), TextStyle.TextStyles.bold));
        // The type row has a single label and no value; a non-Jiffy code, or a Jiffy one sent on
        // or before the cut-off, shows the resolved dispositive label in bold.
        viewModelList.add(type);

        DisposizioneLabelViewModel numeroRapporto = new DisposizioneLabelViewModel(
        new LabelText(helper.getStringResource(R.string.obtemex_numero_rapporto), light),
        new LabelText(disposizione.getCodiceRapporto(), regular)
        );
        viewModelList.add(numeroRapporto);

        DisposizioneLabelViewModel amount = new DisposizioneLabelViewModel(
                new LabelText(helper.getStringResource(R.string.obtemex_importo), light),
        new LabelText(SpanUtils.formatAmount(disposizione, disposizione.getImporto().getImporto()), regular)
        );
        viewModelList.add(amount);

        DisposizioneLabelViewModel operationDate = new DisposizioneLabelViewModel(
                new LabelText(helper.getStringResource(R.string.obtemex_bonifico_sepa_data_di_esecuzione), light),
        new LabelText(Utils.formatDate(disposizione.getDataInvio()), regular)
        );
        viewModelList.add(operationDate);

        DisposizioneLabelViewModel operationTime = new DisposizioneLabelViewModel(
                new LabelText(helper.getStringResource(R.string.obtemex_ora), light),
                new LabelText(Utils.formatTime(disposizione.getOraInvio()),regular)
        );
        viewModelList.add(operationTime);

        DisposizioneLabelViewModel stato = new DisposizioneLabelViewModel(
                new LabelText(helper.getStringResource(R.string.obtemex_stato), light),
        new LabelText(helper.getStatusLabel(disposizione.getStatoCodice()),status)
        );
        viewModelList.add(stato);
        DettaglioContent content = new DettaglioContent(false,false, viewModelList);

        // just() emits this content once and completes, with all the work already done before
        // subscription.
        return Observable.just(content);
    }
}
