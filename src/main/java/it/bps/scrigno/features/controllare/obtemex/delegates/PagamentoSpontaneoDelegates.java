/*
 * Builds the detail content for a disposition served by dettaglioPagamentoSpontaneo. The
 * disposition id and type go to DispositiveManager, and each response is mapped, together with the
 * Disposizione, into an ordered list of label/value rows wrapped in a DettaglioContent. The send
 * date, total amount and account code come from the Disposizione, and every other value comes from
 * the response. The send-date, getSpese, getBolli, fiscal-identifier and status rows are appended
 * in every case, while each other row depends on a non-null value. LabelResolver supplies every
 * label and the status text.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.dispositive.DettaglioPagamentoSpontaneoResponse;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.obtemex.presenter.SpanUtils;

import rx.Observable;
import rx.functions.Func1;

import app.obtemex.contract.DettaglioProvider;
import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;

/**
 * Holds only the two collaborators given to the constructor and keeps no state between calls, so
 * each call builds its own row list.
 */
public class PagamentoSpontaneoDelegates implements DettaglioProvider {

    public DispositiveManager dispositiveManager;
    public LabelResolver resolver;

    public PagamentoSpontaneoDelegates(DispositiveManager dispositiveManager,
                        LabelResolver resolver) {
        this.dispositiveManager = dispositiveManager;
        this.resolver = resolver;
    }

    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
        // One response in, one DettaglioContent out through map. A failure in the manager call, or
        // an exception thrown while building rows, surfaces to subscribers as onError.
        return dispositiveManager.dettaglioPagamentoSpontaneo(disposizione.getIdDisposizione(), disposizione.getTipo().toString()).map(new Func1<DettaglioPagamentoSpontaneoResponse, DettaglioContent>() {
            @Override
            public DettaglioContent call(DettaglioPagamentoSpontaneoResponse dettaglioPagamentoSpontaneoResponse) {
                ArrayList<DisposizioneLabelViewModel> labelAvoModels = new ArrayList<>();

                // The three locals are assigned straight away: light styles every label, regular
                // every value, and stato only the status value.
                TextStyle light = null;
                TextStyle regular = null;
                TextStyle stato = null;
                stato = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());
                regular = TextStyle.TextStyles.regular;
                light = TextStyle.TextStyles.light;
                TextStyle descrizioneStyle = new TextStyle("Montserrat-Regular", 14, R.color.text__list_controllare, false);
                // The header row carries only a label, using the pagamento_spontaneo string in the
                // description style.
                LabelText abiLabel = new LabelText(resolver.getStringResource(R.string.pagamento_spontaneo), descrizioneStyle);
                DisposizioneLabelViewModel abiModel = new DisposizioneLabelViewModel(abiLabel);
                // The StringBuilder returned by startDetails passes through appendSeparator and
                // then buildDateValue, and the string returned by buildDateValue becomes the
                // send-date value.
                StringBuilder sb = SpanUtils.startDetails(labelAvoModels, abiModel);

                SpanUtils.appendSeparator(disposizione, sb, " ");
                String dateValue = SpanUtils.buildDateValue(disposizione, sb);
                LabelText dataInvioLabel = new LabelText(resolver.getStringResource(R.string.obtemex_data_invio), light);
                LabelText dataInvioValue = new LabelText(dateValue, regular);
                labelAvoModels.add(new DisposizioneLabelViewModel(dataInvioLabel, dataInvioValue));

                // The total comes from the Disposizione and is skipped when it has no amount
                // object.
                if (disposizione.getImporto() != null) {
                    LabelText importoTotaleLabel = new LabelText(resolver.getStringResource(R.string.obtemex_importo_totale), light);
                    BigDecimal importoTotale = disposizione.getImporto().getImporto();
                    String formatAmount = SpanUtils.formatAmount(disposizione, importoTotale);
                    LabelText importoTotaleValue = new LabelText(formatAmount, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(importoTotaleLabel, importoTotaleValue));
                }

                // This amount comes from the response. Like every amount in this method, it is
                // formatted with the disposition as formatAmount's first argument.
                if (dettaglioPagamentoSpontaneoResponse.getImporto() != null) {
                    LabelText importoValue = new LabelText(resolver.getStringResource(R.string.obtemex_importo), light);
                    BigDecimal importo = dettaglioPagamentoSpontaneoResponse.getImporto().getImporto();
                    String formatAmount = SpanUtils.formatAmount(disposizione, importo);
                    LabelText importoTotale = new LabelText(formatAmount, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(importoValue, importoTotale));
                }

                // Unlike the commissioni row below, the getSpese row has no guard and is appended
                // on every call.
                String speseLabel = resolver.getStringResource(R.string.obtemex_bolletta_spese);
                BigDecimal speseValue = dettaglioPagamentoSpontaneoResponse.getSpese();
                LabelText speseLabelT = new LabelText(speseLabel, light);
                String formatAmount = SpanUtils.formatAmount(disposizione, speseValue);
                LabelText speseLabelV = new LabelText(formatAmount, regular);
                labelAvoModels.add(new DisposizioneLabelViewModel(speseLabelT, speseLabelV));

                // The commissioni row appears only when the response carries a value, so the list
                // can differ in length between responses.
                if (dettaglioPagamentoSpontaneoResponse.getCommissioni() != null) {
                    LabelText commissioniLabel = new LabelText(resolver.getStringResource(R.string.obtemex_commissioni), light);
                    BigDecimal commissioni = dettaglioPagamentoSpontaneoResponse.getCommissioni();
                    String formatAmountCommissioni = SpanUtils.formatAmount(disposizione, commissioni);
                    LabelText importoCommissioni = new LabelText(formatAmountCommissioni, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(commissioniLabel, importoCommissioni));
                }

                // Like getSpese, the getBolli row is appended on every call, whatever the response
                // holds.
                String bolliLabel = resolver.getStringResource(R.string.obtemex_bolletta_bolli);
                BigDecimal bolliValue = dettaglioPagamentoSpontaneoResponse.getBolli();
                LabelText bolliLabelT = new LabelText(bolliLabel, light);
                String formatImportoBolli = SpanUtils.formatAmount(disposizione, bolliValue);
                LabelText bolliLabelV = new LabelText(formatImportoBolli, regular);
                labelAvoModels.add(new DisposizioneLabelViewModel(bolliLabelT, bolliLabelV));

                String numeroRapporto = resolver.getStringResource(R.string.obtemex_bolletta_numeroRapporto);
                String codice = disposizione.getCodiceRapporto();
                // The account code is taken from the disposition and shown as received, with no
                // masking.
                if (codice != null) {
                    LabelText numeroRapportoLabel = new LabelText(numeroRapporto, light);
                    LabelText numeroRapportoValue = new LabelText(codice, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(numeroRapportoLabel, numeroRapportoValue));
                }

                String pagatore = resolver.getStringResource(R.string.obtemex_bolletta_pagatore);
                String value = dettaglioPagamentoSpontaneoResponse.getPagatore();
                // The payer row is added only when getPagatore is non-null. An empty string still
                // yields a row.
                if (dettaglioPagamentoSpontaneoResponse.getPagatore() != null) {
                    LabelText beneficiarioLabel = new LabelText(pagatore, light);
                    LabelText beneficiarioValue = new LabelText(value, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(beneficiarioLabel, beneficiarioValue));
                }

                // Shows the payer's fiscal code, or the VAT number when no fiscal code is present
                String codiceiva = resolver.getStringResource(R.string.obtemex_bonifico_pagamento_spontaneo_codice_iva);
                String val = dettaglioPagamentoSpontaneoResponse.getCodiceFiscalePagatore();
                String iva = dettaglioPagamentoSpontaneoResponse.getPartitaIvaPagatore();
                // Example: with both a fiscal code and a VAT number present, only the fiscal code
                // is shown. With the fiscal code null, the VAT number is shown under the same
                // label, and the row is added even if that value is null too.
                if (val != null) {
                    LabelText codiceLabel = new LabelText(codiceiva, light);
                    LabelText codiceValue = new LabelText(val, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(codiceLabel, codiceValue));
                } else {
                    LabelText codiceLabel = new LabelText(codiceiva, light);
                    LabelText codiceValue = new LabelText(iva, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(codiceLabel, codiceValue));
                }

                String indirizzoSkillo = resolver.getStringResource(R.string.obtemex_skillo_indirizzo);
                String indirizzoBolletta = dettaglioPagamentoSpontaneoResponse.getIndirizzo();
                // The address, getEnte and getTipologiaPagamento rows each appear only when their
                // response field is non-null.
                if (dettaglioPagamentoSpontaneoResponse.getIndirizzo() != null) {
                    LabelText beneficiarioLabel = new LabelText(indirizzoSkillo, light);
                    LabelText beneficiarioValue = new LabelText(indirizzoBolletta, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(beneficiarioLabel, beneficiarioValue));
                }

                String beneficiario = resolver.getStringResource(R.string.obtemex_gartevo_ente);
                String value2 = dettaglioPagamentoSpontaneoResponse.getEnte();
                if (dettaglioPagamentoSpontaneoResponse.getEnte() != null) {
                    LabelText beneficiarioLabel = new LabelText(beneficiario, light);
                    LabelText beneficiarioValue = new LabelText(value2, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(beneficiarioLabel, beneficiarioValue));
                }

                String pagamento = resolver.getStringResource(R.string.obtemex_gartevo_tipologia_pagamento);
                String pagamentoResponse = dettaglioPagamentoSpontaneoResponse.getTipologiaPagamento();
                if (dettaglioPagamentoSpontaneoResponse.getTipologiaPagamento() != null) {
                    LabelText pagamentoLabel = new LabelText(pagamento, light);
                    LabelText pagamentoValue = new LabelText(pagamentoResponse, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(pagamentoLabel, pagamentoValue));
                }

                // The due-date row is the only one formatted through Utils.formatDate, rather than
                // the StringBuilder path used for the send date. It is skipped when the response
                // has no date.
                if (dettaglioPagamentoSpontaneoResponse.getDateScadenza() != null) {
                    String dataScadenzaLabel = resolver.getStringResource(R.string.obtemex_spontaneo_data_scadenza);
                    LabelText dataLabel = new LabelText(dataScadenzaLabel, light);
                    String dateScadenza = Utils.formatDate(dettaglioPagamentoSpontaneoResponse.getDateScadenza());
                    LabelText dataValue = new LabelText(dateScadenza, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(dataLabel, dataValue));
                }

                String note = resolver.getStringResource(R.string.obtemex_bolletta_note);
                String noteResponse = dettaglioPagamentoSpontaneoResponse.getNote();
                // The note row is added only for a non-null note, which keeps it out of the list
                // when the response omits it.
                if (dettaglioPagamentoSpontaneoResponse.getNote() != null) {
                    LabelText noteLabel = new LabelText(note, light);
                    LabelText noteValue = new LabelText(noteResponse, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(noteLabel, noteValue));
                }

                // The status row is always appended last, with getStatusLabel giving its text and
                // forStato its style from the same status code.
                String stato2 = resolver.getStringResource(R.string.obtemex_stato);
                LabelText statoLabel = new LabelText(stato2, light);
                String statoLabelDisposizione = resolver.getStatusLabel(disposizione.getStatoCodice());
                LabelText statoValueTA = new LabelText(statoLabelDisposizione, stato);
                labelAvoModels.add(new DisposizioneLabelViewModel(statoLabel, statoValueTA));

                // Both boolean flags are passed as false for this disposition type, as in the
                // other delegates shown.
                return new DettaglioContent(false, false, labelAvoModels);
            }
        });
    }
}
