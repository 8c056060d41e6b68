/*
 * Fetches the detail of a CBILL bill payment and maps it into label/value rows for a detail
 * screen. getDettaglioBonifico sends the disposition's id and type string to DispositiveManager
 * and transforms each response, inside the Observable's map, into an ordered row list wrapped in a
 * DettaglioContent. The header, total amount, account code and status come from the disposition;
 * the net amount, commissions, beneficiary and bill code come from the response. Every amount goes
 * through SpanUtils.formatAmount together with the disposition, so no currency is read from the
 * response.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.dispositive.DettaglioCbillResponse;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.obtemex.presenter.SpanUtils;

import rx.Observable;

import app.obtemex.contract.DettaglioProvider;
import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;

/**
 * Provides only the detail contract and exposes no receipt operations; both collaborators arrive
 * through the constructor.
 */
public class CbillDelegates implements DettaglioProvider {

    public LabelResolver resourceProvider;
    public DispositiveManager dispositiveManager;

    public CbillDelegates(DispositiveManager dispositiveManager, LabelResolver resourceProvider) {
        this.dispositiveManager = dispositiveManager;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
        // The lambda captures disposizione, so rows built from the disposition sit alongside rows
        // built from the response in a single list.
        return dispositiveManager.dettaglioCbill(disposizione.getIdDisposizione(), disposizione.getTipo().toString()).map((DettaglioCbillResponse risposta) -> {

            ArrayList<DisposizioneLabelViewModel> righe = new ArrayList<>();

            TextStyle lightText = TextStyle.TextStyles.light;
            TextStyle regularText = TextStyle.TextStyles.regular;
            TextStyle statoText = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());
            TextStyle labelMandatario = new TextStyle("Montserrat-Regular", 14, R.color.text__list_controllare, false);

            String tipoBolletta = resourceProvider.getStringResource(R.string.obtemex_type_c_bill);
            LabelText tipoBollettaText = new LabelText(tipoBolletta, labelMandatario);
            // righe is passed to createSpanBuilder before any row is added here. The header text
            // becomes the value of the first row, under the send-date label.
            StringBuilder spannable = SpanUtils.createSpanBuilder(righe, new DisposizioneLabelViewModel(tipoBollettaText));
            SpanUtils.appendSeparator(disposizione, spannable, " ");
            String intestazione = SpanUtils.buildSpanText(disposizione, spannable);

            String DATA_INVIO = resourceProvider.getStringResource(R.string.obtemex_data_invio);
            LabelText dataInvio = new LabelText(DATA_INVIO, lightText);
            LabelText intestazioneText = new LabelText(intestazione, regularText);
            righe.add(new DisposizioneLabelViewModel(dataInvio, intestazioneText));

            // The total is read from the disposition rather than from the response, and it is
            // skipped when the disposition has no amount.
            if (disposizione.getImporto() != null) {
                String IMPORTO_TOTALE = resourceProvider.getStringResource(R.string.obtemex_importo_totale);
                LabelText importototale = new LabelText(IMPORTO_TOTALE, lightText);
                BigDecimal importoTotale = disposizione.getImporto().getImporto();
                String importoTotaleString = SpanUtils.formatAmount(disposizione, importoTotale);
                LabelText importoValorepText = new LabelText(importoTotaleString, regularText);
                righe.add(new DisposizioneLabelViewModel(importototale, importoValorepText));
            }

            // The net amount comes from the response and is formatted with the disposition, the
            // same way as the total above.
            if (risposta.getImporto() != null) {
                String IMPORTO = resourceProvider.getStringResource(R.string.obtemex_importo);
                LabelText importo = new LabelText(IMPORTO, lightText);
                BigDecimal importoValore = risposta.getImporto().getImporto();
                String importoValoreString = SpanUtils.formatAmount(disposizione, importoValore);
                LabelText importoText = new LabelText(importoValoreString, regularText);
                righe.add(new DisposizioneLabelViewModel(importo, importoText));
            }

            // Unlike the amount rows, the commissions row has no null check. getCommissioni() goes
            // straight to SpanUtils.formatAmount, and the row is added in every case.
            String COMMISSIONI = resourceProvider.getStringResource(R.string.obtemex_bolletta_commissioni);
            BigDecimal commissioneValore = risposta.getCommissioni();
            LabelText commissione = new LabelText(COMMISSIONI, lightText);
            String importoValoreString = SpanUtils.formatAmount(disposizione, commissioneValore);
            LabelText importoText = new LabelText(importoValoreString, regularText);
            righe.add(new DisposizioneLabelViewModel(commissione, importoText));

            // The account number comes from the disposition and is shown only when non-null.
            String NUMERO_RAPPORTO = resourceProvider.getStringResource(R.string.obtemex_bolletta_numeroRapporto);
            String numeroRapporto = disposizione.getCodiceRapporto();
            if (numeroRapporto != null) {
                LabelText rapportoLabelText = new LabelText(NUMERO_RAPPORTO, lightText);
                LabelText rapportoValorentext = new LabelText(numeroRapporto, regularText);
                righe.add(new DisposizioneLabelViewModel(rapportoLabelText, rapportoValorentext));
            }

            // The beneficiary is a plain string in this response and is shown as received.
            String BENEFICIARIO = resourceProvider.getStringResource(R.string.obtemex_bolletta_beneficiario);
            String beneficiario = risposta.getBeneficiario();
            if (beneficiario != null) {
                LabelText benefiLabelText = new LabelText(BENEFICIARIO, lightText);
                LabelText beneficiarioText = new LabelText(beneficiario, regularText);
                righe.add(new DisposizioneLabelViewModel(benefiLabelText, beneficiarioText));
            }

            // The bill code row is added only when the response carries a code.
            String CDB = resourceProvider.getStringResource(R.string.obtemex_cbill_codice_bolletta);
            String codice = risposta.getCodiceBolletta();
            if (risposta.getCodiceBolletta() != null) {
                LabelText benefiLabelText = new LabelText(CDB, lightText);
                LabelText cod = new LabelText(codice, regularText);
                righe.add(new DisposizioneLabelViewModel(benefiLabelText, cod));
            }

            // The status row is always added last, with its text and style both derived from the
            // disposition's status code.
            String STATO = resourceProvider.getStringResource(R.string.obtemex_stato);
            LabelText stato = new LabelText(STATO, lightText);
            String valoreStato = resourceProvider.getStatusLabel(disposizione.getStatoCodice());
            LabelText valoroStatoText = new LabelText(valoreStato, statoText);
            righe.add(new DisposizioneLabelViewModel(stato, valoroStatoText));

            // Both boolean flags are false, and the row list is returned as built.
            return new DettaglioContent(false, false, righe);
        });
    }
}
