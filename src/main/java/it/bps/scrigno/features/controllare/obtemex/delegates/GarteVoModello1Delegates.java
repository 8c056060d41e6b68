package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.dispositive.DatiPagamento;
import it.bps.scrigno.entities.dispositive.DettaglioGarteVoModello1Response;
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
 * Detail provider for payment notices of model 1 (PAGO_PA_MODELLO_1). Unlike GarteVoDelegates it
 * offers no receipt; each entry of listaDatiPagamento adds its creditor and notice code rows.
 */
public class GarteVoModello1Delegates implements DettaglioProvider {

    public DispositiveManager dispositiveManager;
    public LabelResolver stringResolver;

    public GarteVoModello1Delegates(DispositiveManager dispositiveManager, LabelResolver stringResolver) {
        this.dispositiveManager = dispositiveManager;
        this.stringResolver = stringResolver;
    }

    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
        return dispositiveManager.recuperaDettaglioGarteVoModello1(disposizione.getIdDisposizione(), disposizione.getTipo().toString()).map((DettaglioGarteVoModello1Response risposta) -> {
            ArrayList<DisposizioneLabelViewModel> beans = new ArrayList<>();
            TextStyle light = TextStyle.TextStyles.light;
            TextStyle regular = TextStyle.TextStyles.regular;
            TextStyle statoStyle = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());
            TextStyle headerStyle = new TextStyle("Montserrat-Regular", 14, R.color.text__list_controllare, false);

            LabelText header = new LabelText(stringResolver.getStringResource(R.string.pagppa), headerStyle);
            StringBuilder headText = SpanUtils.createLabelBuilder(beans, new DisposizioneLabelViewModel(header));
            SpanUtils.appendDisposizioneText(disposizione, headText, " ");
            String dataInvio = SpanUtils.buildLabelText(disposizione, headText);
            beans.add(new DisposizioneLabelViewModel(new LabelText(stringResolver.getStringResource(R.string.obtemex_data_invio), light),
                    new LabelText(dataInvio, regular)));

            if (disposizione.getImporto() != null) {
                String totale = SpanUtils.formatAmount(disposizione, disposizione.getImporto().getImporto());
                beans.add(new DisposizioneLabelViewModel(new LabelText(stringResolver.getStringResource(R.string.obtemex_importo_totale), light),
                        new LabelText(totale, regular)));
            }

            if (risposta.getImporto() != null) {
                String importo = SpanUtils.formatAmount(disposizione, risposta.getImporto().getImporto());
                beans.add(new DisposizioneLabelViewModel(new LabelText(stringResolver.getStringResource(R.string.obtemex_importo), light),
                        new LabelText(importo, regular)));
            }

            if (risposta.getCommissioni() != null) {
                String commissioni = SpanUtils.formatAmount(disposizione, risposta.getCommissioni());
                beans.add(new DisposizioneLabelViewModel(new LabelText(stringResolver.getStringResource(R.string.obtemex_commissioni), light),
                        new LabelText(commissioni, regular)));
            }

            if (disposizione.getCodiceRapporto() != null) {
                beans.add(new DisposizioneLabelViewModel(new LabelText(stringResolver.getStringResource(R.string.obtemex_bolletta_numeroRapporto), light),
                        new LabelText(disposizione.getCodiceRapporto(), regular)));
            }

            if (risposta.getDebitore() != null) {
                beans.add(new DisposizioneLabelViewModel(new LabelText(stringResolver.getStringResource(R.string.obtemex_gartevo_debitore), light),
                        new LabelText(risposta.getDebitore(), regular)));
            }

            if (risposta.getNote() != null) {
                beans.add(new DisposizioneLabelViewModel(new LabelText(stringResolver.getStringResource(R.string.obtemex_bolletta_note), light),
                        new LabelText(risposta.getNote(), regular)));
            }

            // listaDatiPagamento may be absent from the JSON; each payment item shows its creditor
            // (fiscal code - name) and its notice code when present.
            if (risposta.getListaDatiPagamento() != null && risposta.getListaDatiPagamento().getDatiPagamento() != null) {
                for (DatiPagamento dati : risposta.getListaDatiPagamento().getDatiPagamento()) {
                    if (dati.getCodiceFiscaleEnte() != null && dati.getEnteCreditore() != null) {
                        String ente = SpanUtils.joinWithSeparator(dati.getCodiceFiscaleEnte(), " - ", dati.getEnteCreditore());
                        beans.add(new DisposizioneLabelViewModel(new LabelText(stringResolver.getStringResource(R.string.obtemex_gartevo_codice_ente), light),
                                new LabelText(ente, regular)));
                    }
                    if (dati.getCodiceIUV() != null) {
                        beans.add(new DisposizioneLabelViewModel(new LabelText(stringResolver.getStringResource(R.string.obtemex_gartevo_codice_avviso), light),
                                new LabelText(dati.getCodiceIUV(), regular)));
                    }
                }
            }

            String stato = stringResolver.getStatusLabel(disposizione.getStatoCodice());
            beans.add(new DisposizioneLabelViewModel(new LabelText(stringResolver.getStringResource(R.string.obtemex_stato), light),
                    new LabelText(stato, statoStyle)));

            return new DettaglioContent(false, false, beans);
        });
    }
}
