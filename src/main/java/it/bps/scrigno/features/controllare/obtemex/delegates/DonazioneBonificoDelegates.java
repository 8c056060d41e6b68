/*
 * Fetches the detail of a donation made by bank transfer and maps it into label/value rows for a
 * detail screen. getDettaglioBonifico requests the detail from DispositiveManager using the
 * disposition's id and type string. Inside the Observable's map, each response becomes an ordered
 * row list wrapped in a DettaglioContent. The header, total amount, account code and status come
 * from the disposition; the net amount, commissions, beneficiary, IBAN and payment reason come
 * from the response. Every row except the header and the status is optional and appears only when
 * its value is non-null. Amounts are formatted through SpanUtils with the disposition, as in the
 * bill payment detail.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.dispositive.DettaglioDonazioneBonificoResponse;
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
 * Provides only the detail contract; the two collaborators are injected once and kept in public
 * fields.
 */
public class DonazioneBonificoDelegates implements DettaglioProvider {

    public LabelResolver resourceProvider;
    public DispositiveManager dispositiveManager;

    public DonazioneBonificoDelegates(DispositiveManager dispositiveManager, LabelResolver resourceProvider) {
        this.dispositiveManager = dispositiveManager;
        this.resourceProvider = resourceProvider;
    }


    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
        // The type enum is sent as its toString form. The captured disposizione supplies the
        // header, account and status rows.
        return dispositiveManager.recuperaDettaglioDonazioneBonifico(disposizione.getIdDisposizione(), disposizione.getTipo().toString())
                .map((DettaglioDonazioneBonificoResponse risposta) -> {

                    // righe has to exist before the header is built, because createSpanBuilder
                    // receives it; rows keep their insertion order.
                    ArrayList<DisposizioneLabelViewModel> righe = new ArrayList<>();

                    TextStyle lightText = TextStyle.TextStyles.light;
                    TextStyle regularText = TextStyle.TextStyles.regular;
                    TextStyle statoText = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());
                    // A style of its own, used only for the donation label that seeds the header.
                    TextStyle labelMandatario = new TextStyle("Montserrat-Regular", 14, R.color.text__list_controllare, false);

                    String labelDonazioni = resourceProvider.getStringResource(R.string.donazione);
                    LabelText labelDonazioneText = new LabelText(labelDonazioni, labelMandatario);

                    // The order matters: the donation label seeds the builder, a single-space
                    // separator is appended according to the disposition, and buildSpanText yields
                    // the text used as the value of the first row.
                    StringBuilder spannable = SpanUtils.createSpanBuilder(righe, new DisposizioneLabelViewModel(labelDonazioneText));
                    SpanUtils.appendSeparator(disposizione, spannable, " ");
                    String intestazione = SpanUtils.buildSpanText(disposizione, spannable);

                    String DATA_INVIO = resourceProvider.getStringResource(R.string.obtemex_data_invio);
                    LabelText dataInvio = new LabelText(DATA_INVIO, lightText);
                    LabelText intestazioneText = new LabelText(intestazione, regularText);
                    righe.add(new DisposizioneLabelViewModel(dataInvio, intestazioneText));

                    // The total comes from the disposition, and the net amount below comes from
                    // the response. Either row is dropped on its own when its source amount is
                    // null.
                    if (disposizione.getImporto() != null) {
                        String IMPORTO_TOTALE = resourceProvider.getStringResource(R.string.obtemex_importo_totale);
                        LabelText importototale = new LabelText(IMPORTO_TOTALE, lightText);
                        BigDecimal importoTotale = disposizione.getImporto().getImporto();
                        String importoTotaleString = SpanUtils.formatAmount(disposizione, importoTotale);
                        LabelText importoValorepText = new LabelText(importoTotaleString, regularText);
                        righe.add(new DisposizioneLabelViewModel(importototale, importoValorepText));
                    }

                    if (risposta.getImporto() != null) {
                        String IMPORTO = resourceProvider.getStringResource(R.string.obtemex_importo);
                        LabelText importo = new LabelText(IMPORTO, lightText);
                        BigDecimal importoValore = risposta.getImporto().getImporto();
                        String importoValoreString = SpanUtils.formatAmount(disposizione, importoValore);
                        LabelText importoText = new LabelText(importoValoreString, regularText);
                        righe.add(new DisposizioneLabelViewModel(importo, importoText));
                    }

                    // Commissions are guarded by a null check here and use the generic commissions
                    // label; the bill payment detail adds its commissions row without a check.
                    if (risposta.getCommissioni() != null) {
                        String COMMISSIONI = resourceProvider.getStringResource(R.string.obtemex_commissioni);
                        LabelText importo = new LabelText(COMMISSIONI, lightText);
                        BigDecimal importoValore = risposta.getCommissioni();
                        String importoValoreString = SpanUtils.formatAmount(disposizione, importoValore);
                        LabelText importoText = new LabelText(importoValoreString, regularText);
                        righe.add(new DisposizioneLabelViewModel(importo, importoText));
                    }

                    // The account number comes from the disposition and is shown only when
                    // non-null.
                    String NUMERO_RAPPORTO = resourceProvider.getStringResource(R.string.obtemex_bolletta_numeroRapporto);
                    String numeroRapporto = disposizione.getCodiceRapporto();
                    if (numeroRapporto != null) {
                        LabelText rapportoLabelText = new LabelText(NUMERO_RAPPORTO, lightText);
                        LabelText rapportoValorentext = new LabelText(numeroRapporto, regularText);
                        righe.add(new DisposizioneLabelViewModel(rapportoLabelText, rapportoValorentext));
                    }

                    String DONAZIONI_A = resourceProvider.getStringResource(R.string.obtemex_donazioni_a);
                    String beneficiario = risposta.getBeneficiario();

                    // When the beneficiary exactly equals the literal checked by equals, which is
                    // case-sensitive, a localized donation text from the resources replaces it.
                    // Any other value, including the same word in a different case, is shown as
                    // received.
                    if (beneficiario != null) {
                        String unicef = beneficiario.equals("UNICEF") ? resourceProvider.getStringResource(R.string.obtemex_unicef_donazione) : beneficiario;
                        LabelText donazioniALabelText = new LabelText(DONAZIONI_A, lightText);
                        LabelText beneficiarioText = new LabelText(unicef, regularText);
                        righe.add(new DisposizioneLabelViewModel(donazioniALabelText, beneficiarioText));
                    }

                    // The IBAN is a plain string on this response, unlike the treasury transfer
                    // detail, which reads it from a nested beneficiary object.
                    String IBAN_BENEFICIARIO = resourceProvider.getStringResource(R.string.obtemex_bonifico_sepa_iban_beneficiario);
                    String IBAN = risposta.getIbanBeneficiario();
                    if (IBAN != null) {
                        LabelText ibanLabelText = new LabelText(IBAN_BENEFICIARIO, lightText);
                        LabelText ibanText = new LabelText(IBAN, regularText);
                        righe.add(new DisposizioneLabelViewModel(ibanLabelText, ibanText));
                    }

                    // The payment reason is shown under the "reason for payment" label, only when
                    // non-null.
                    String MOTIVO_DEL_PAGAMENTO = resourceProvider.getStringResource(R.string.obtemex_bonifico_sepa_motivo_del_pagamento);
                    String MOTIVO_PAGAMENTO = risposta.getMotivoPagamento();
                    if (MOTIVO_PAGAMENTO != null) {
                        LabelText motivoLabelText = new LabelText(MOTIVO_DEL_PAGAMENTO, lightText);
                        LabelText motivoValoreText = new LabelText(MOTIVO_PAGAMENTO, regularText);
                        righe.add(new DisposizioneLabelViewModel(motivoLabelText, motivoValoreText));
                    }
                    // The status row is always added last. Its text comes from getStatusLabel and
                    // its style from the forStato style computed earlier, both keyed by the same
                    // status code.
                    String STATO = resourceProvider.getStringResource(R.string.obtemex_stato);
                    LabelText stato = new LabelText(STATO, lightText);
                    String valoreStato = resourceProvider.getStatusLabel(disposizione.getStatoCodice());
                    LabelText valoroStatoText = new LabelText(valoreStato, statoText);
                    righe.add(new DisposizioneLabelViewModel(stato, valoroStatoText));
                    // Both boolean flags are false, and the list is returned as built.
                    return new DettaglioContent(false, false, righe);
                });
    }
}
