package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.dispositive.DettaglioRavResponse;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;

import app.obtemex.presenter.SpanUtils;

import rx.Observable;

import app.obtemex.contract.DettaglioProvider;
import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;

/**
 * Detail provider for RAV payments: send date, total, amount, fees, account, RAV code and state,
 * in that order. It offers no receipt.
 */
public class RavDelegates implements DettaglioProvider {

    public DispositiveManager dispositiveManager;
    public LabelResolver resourceProvider;

    public RavDelegates(DispositiveManager dispositiveManager, LabelResolver resourceProvider) {
        this.dispositiveManager = dispositiveManager;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
        return dispositiveManager.recuperaDettaglioRav(disposizione.getIdDisposizione(), disposizione.getTipo().toString()).map((DettaglioRavResponse risposta) -> {
            ArrayList<DisposizioneLabelViewModel> righe = new ArrayList<>();

            TextStyle lightText = TextStyle.TextStyles.light;
            TextStyle regularText = TextStyle.TextStyles.regular;
            TextStyle statoText = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());
            TextStyle tipoStyle = new TextStyle("Montserrat-Regular", 14, R.color.text__list_controllare, false);

            LabelText tipoText = new LabelText(resourceProvider.getStringResource(R.string.obtemex_type_rav), tipoStyle);
            StringBuilder intestazione = SpanUtils.createSpanBuilder(righe, new DisposizioneLabelViewModel(tipoText));
            SpanUtils.appendSeparator(disposizione, intestazione, " ");
            String dataInvio = SpanUtils.buildSpanText(disposizione, intestazione);
            righe.add(new DisposizioneLabelViewModel(new LabelText(resourceProvider.getStringResource(R.string.obtemex_data_invio), lightText),
                    new LabelText(dataInvio, regularText)));

            if (disposizione.getImporto() != null) {
                String importoTotale = SpanUtils.formatAmount(disposizione, disposizione.getImporto().getImporto());
                righe.add(new DisposizioneLabelViewModel(new LabelText(resourceProvider.getStringResource(R.string.obtemex_importo_totale), lightText),
                        new LabelText(importoTotale, regularText)));
            }

            if (risposta.getImporto() != null) {
                String importo = SpanUtils.formatAmount(disposizione, risposta.getImporto().getImporto());
                righe.add(new DisposizioneLabelViewModel(new LabelText(resourceProvider.getStringResource(R.string.obtemex_importo), lightText),
                        new LabelText(importo, regularText)));
            }

            if (risposta.getCommissioni() != null) {
                String commissioni = SpanUtils.formatAmount(disposizione, risposta.getCommissioni());
                righe.add(new DisposizioneLabelViewModel(new LabelText(resourceProvider.getStringResource(R.string.obtemex_commissioni), lightText),
                        new LabelText(commissioni, regularText)));
            }

            if (disposizione.getCodiceRapporto() != null) {
                righe.add(new DisposizioneLabelViewModel(new LabelText(resourceProvider.getStringResource(R.string.obtemex_numero_rapporto), lightText),
                        new LabelText(disposizione.getCodiceRapporto(), regularText)));
            }

            if (risposta.getCodiceIdentificativo() != null) {
                righe.add(new DisposizioneLabelViewModel(new LabelText(resourceProvider.getStringResource(R.string.obtemex_rav_codice_identificativo), lightText),
                        new LabelText(risposta.getCodiceIdentificativo(), regularText)));
            }

            // The state row is always last, styled by the state code.
            String stato = resourceProvider.getStatusLabel(disposizione.getStatoCodice());
            righe.add(new DisposizioneLabelViewModel(new LabelText(resourceProvider.getStringResource(R.string.obtemex_stato), lightText),
                    new LabelText(stato, statoText)));

            return new DettaglioContent(false, false, righe);
        });
    }
}
