/*
 * Builds the detail screen for a financing transfer. It fetches the transfer's details by id and
 * type through dispositiveManager, then maps the single response into an ordered list of key/value
 * label rows. Keys use the light style and values use the regular style, except the final status
 * row, whose value is styled by status code. Some rows are always added, while others appear only
 * when their source fields are present. The list is wrapped in a DettaglioContent with both flags
 * false, and the class keeps no state beyond its two injected collaborators.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.StatoDisposizione;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.popso.SCRIGNOapp.R;

import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;
import app.obtemex.contract.DettaglioProvider;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.obtemex.presenter.SpanUtils;

import rx.Observable;

/**
 * Implements only the detail part of DettaglioProvider; unlike the instant-transfer delegate, it
 * offers no receipt, quick-operation or feedback handling.
 */
public class BonificoFinanziamentoDelegates implements DettaglioProvider  {

    /**
     * Public and assigned only in the constructor; this is the source of the detail response that
     * getDettaglioBonifico maps into rows.
     */
    public DispositiveManager dispositiveManager;
    /**
     * Resolves every row key from string resources and turns the status code into the status row's
     * text.
     */
    public LabelResolver stringProvider;

    /**
     * Stores both collaborators without checks, so a null passed here fails only when
     * getDettaglioBonifico first uses it.
     */
    public BonificoFinanziamentoDelegates(DispositiveManager dispositiveManager, LabelResolver stringProvider) {
        this.dispositiveManager = dispositiveManager;
        this.stringProvider = stringProvider;
    }

    /**
     * The id and type are read eagerly, when this method is called rather than on subscribe, so a
     * null getTipo() throws here and not through the Observable's error path.
     */
    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
        String idDisposizione = disposizione.getIdDisposizione();
        String tipo = disposizione.getTipo().toString();

        // Everything inside map runs once for each emitted response, combining response fields
        // with fields of the captured disposizione. An exception thrown inside map reaches
        // subscribers as an onError.
        return dispositiveManager.recuperaDettaglioBonificoFinanziamento(idDisposizione, tipo)
                .map(response -> {

                    // Rows are shown in insertion order, so the order of the add calls below is
                    // the order on screen.
                    ArrayList<DisposizioneLabelViewModel> contentList = new ArrayList<>();

                    DettaglioContent content;
                    TextStyle light = TextStyle.TextStyles.light;
                    TextStyle regular = TextStyle.TextStyles.regular;
                    // The status style is chosen from the disposizione's status code and is used
                    // only for the value of the last row.
                    TextStyle stato = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());
                    // The header style is built here with a fixed font, size and color rather than
                    // taken from the shared TextStyles.
                    TextStyle typeColor = new TextStyle("Montserrat-Regular",14, R.color.text__list_controllare, false);

                    String typeLabel = stringProvider.getStringResource(R.string.obtemex_type_bonifico_sepa);
                    // The header row carrying the transfer-type label is added first. The builder
                    // returned here is then filled by appendDisposizione and buildDisposizioneText
                    // to produce the send-date value.
                    StringBuilder sb = SpanUtils.addAndCreateBuilder(contentList,
                            new DisposizioneLabelViewModel(new LabelText(typeLabel, typeColor)));

                    SpanUtils.appendDisposizione(disposizione, sb, " ");
                    String dataInvioValue = SpanUtils.buildDisposizioneText(disposizione, sb);
                    String dataInvioKey = stringProvider.getStringResource(R.string.obtemex_data_invio);
                    contentList.add(new DisposizioneLabelViewModel(new LabelText(dataInvioKey, light), new LabelText(dataInvioValue, regular)));

                    // The execution-date row is added only when the response carries a date.
                    if (response.getDataEsecuzione() != null) {
                        String dataDiEsecuzioneKey = (stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_data_di_esecuzione));
                        String dataDiEsecuzioneValue = Utils.formatDate(response.getDataEsecuzione());
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(dataDiEsecuzioneKey, light), new LabelText(dataDiEsecuzioneValue, regular)));
                    }

                    // The total amount is formatted with the total's own currency.
                    if (response.getImportoTotale() != null) {
                        String importoTotaleKey = (stringProvider.getStringResource(R.string.obtemex_importo_totale));
                        String importoTotaleValue = Utils.formatImporto(response.getImportoTotale().getImporto(), response.getImportoTotale().getDivisa());
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(importoTotaleKey, light), new LabelText(importoTotaleValue, regular)));
                    }

                    if (response.getImporto() != null) {
                        String importoKey = (stringProvider.getStringResource(R.string.obtemex_importo));
                        // The amount value comes from the response, but its currency comes from
                        // disposizione.getImporto(), so that object must be non-null whenever
                        // response.getImporto() is.
                        String importoValue = Utils.formatImporto(response.getImporto().getImporto(), disposizione.getImporto().getDivisa());
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(importoKey, light), new LabelText(importoValue, regular)));
                    }

                    // Here the fee is already a BigDecimal and is formatted against the
                    // disposizione by SpanUtils.formatImporto.
                    if (response.getCommissioni() != null) {
                        String commissioniKey = (stringProvider.getStringResource(R.string.obtemex_commissioni));
                        BigDecimal commission = response.getCommissioni();
                        String commissioniValue = SpanUtils.formatImporto(disposizione, commission);
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(commissioniKey, light), new LabelText(commissioniValue, regular)));
                    }

                    // The account-number row is always added, using the disposizione's label even
                    // when that label is null.
                    String numeroRapportoValue = disposizione.getLabel();
                    String numeroRapportoKey = (stringProvider.getStringResource(R.string.obtemex_numero_rapporto));
                    contentList.add(new DisposizioneLabelViewModel(new LabelText(numeroRapportoKey, light), new LabelText(numeroRapportoValue, regular)));

                    // The response's perContoDi is preferred, with ordinanteEffettivo as the
                    // fallback. For example, perContoDi "" with ordinanteEffettivo "X" shows X,
                    // and when both are empty no row is added.
                    String perContoDi;
                    if (Utils.isNotEmpty(response.getPerContoDi()))
                        perContoDi = response.getPerContoDi();
                    else
                        perContoDi = response.getOrdinanteEffettivo();

                    if (Utils.isNotEmpty(perContoDi)) {
                        String perContoDiKey = (stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_per_conto_di));
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(perContoDiKey, light), new LabelText(perContoDi, regular)));
                    }

                    String beneficiarioKey = (stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_beneficiario));
                    // getBeneficiario() is dereferenced without a check, so a response with no
                    // beneficiary fails the whole map with an error.
                    String beneficiarioValue = response.getBeneficiario().getNome();
                    contentList.add(new DisposizioneLabelViewModel(new LabelText(beneficiarioKey, light), new LabelText(beneficiarioValue, regular)));

                    // This row uses the "vecchio a favore di" label. It is independent of the
                    // denominazioneDestinatario row below, so both can appear.
                    if (Utils.isNotEmpty(response.getBeneficiarioFinale())) {
                        String beneficiarioFinaleKey = (stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_vecchio_a_favore_di));
                        String beneficiarioFinaleValue = response.getBeneficiarioFinale();
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(beneficiarioFinaleKey, light), new LabelText(beneficiarioFinaleValue, regular)));
                    }
                    if (Utils.isNotEmpty(response.getDenominazioneDestinatario())) {
                        String aFavoreDiKey = (stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_a_favore_di));
                        String aFavoreDiValue = response.getDenominazioneDestinatario();
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(aFavoreDiKey, light), new LabelText(aFavoreDiValue, regular)));
                    }

                    // Only null is tested here, so an empty tax code still produces a row with an
                    // empty value.
                    if (response.getCodiceFiscale() != null) {
                        String cfKey = (stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_cf));
                        String cfValue = response.getCodiceFiscale();
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(cfKey, light), new LabelText(cfValue, regular)));
                    }

                    // The IBAN and payment-reason rows are always added, even when their values
                    // are null.
                    String ibanKey = (stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_iban_beneficiario));
                    String ibanValue = response.getBeneficiario().getIban();
                    contentList.add(new DisposizioneLabelViewModel(new LabelText(ibanKey, light), new LabelText(ibanValue, regular)));

                    String motivoPagamentoKey = (stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_motivo_del_pagamento));
                    String motivoPagamentoValue = response.getMotivoPagamento();
                    contentList.add(new DisposizioneLabelViewModel(new LabelText(motivoPagamentoKey, light), new LabelText(motivoPagamentoValue, regular)));

                    String importoFinanziatoKey = (stringProvider.getStringResource(R.string.obtemex_importo_finanziato));
                    if (response.getImportoFinanziato() != null) {
                        // The financed amount is always formatted as EUR, whatever the financing
                        // currency that the next row shows.
                        String importoFinanziatoValue = Utils.formatImportoValuta(response.getImportoFinanziato(), "EUR");
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(importoFinanziatoKey, light), new LabelText(importoFinanziatoValue, regular)));
                    }

                    String cambioValutaKey = (stringProvider.getStringResource(R.string.obtemex_divisa_finanziamento));
                    String cambioValutaValue = response.getDivisaFinanziamento();
                    if (cambioValutaValue != null) {
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(cambioValutaKey, light), new LabelText(cambioValutaValue, regular)));
                    }

                    String scadenzaKey = (stringProvider.getStringResource(R.string.obtemex_scadenza_finanziamento));
                    String status = response.getScadenzaFinanziamento();
                    String scadenzaValue = null;

                    if (status != null) {
                        // Only the exact string "1" is singular. "1" gives "1 Mese", "12" gives
                        // "12 Mesi" and "01" gives "01 Mesi".
                        boolean singular = status.equals("1");
                        scadenzaValue = SpanUtils.builderOf(status)
                                .append(singular ? " Mese" : " Mesi").toString();
                    }
                    // The same null test guards the row, so scadenzaValue is never null when the
                    // row is added.
                    if (status != null) {
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(scadenzaKey, light), new LabelText(scadenzaValue, regular)));
                    }

                    // The row requires both the country object and its description to be non-null.
                    if (response.getNazione() != null && response.getNazione().getDescrizione() != null) {
                        String nazioneDiResidenzaKey = (stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_nazione_di_residenza));
                        String nazioneDiResidenzaValue = response.getNazione().getDescrizione();
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(nazioneDiResidenzaKey, light), new LabelText(nazioneDiResidenzaValue, regular)));
                    }

                    // The causale and causale valutaria rows each require a non-null object with a
                    // non-empty description.
                    if (response.getCausale() != null && Utils.isNotEmpty(response.getCausale().getDescrizione())) {
                        String causaleKey = (stringProvider.getStringResource(R.string.obtemex_causale));
                        String causaleValue = response.getCausale().getDescrizione();
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(causaleKey, light), new LabelText(causaleValue, regular)));
                    }

                    if (response.getCausaleValutaria() != null && Utils.isNotEmpty(response.getCausaleValutaria().getDescrizione())) {
                        String causaleKey = (stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_causale_valutaria));
                        String causaleValue = response.getCausaleValutaria().getDescrizione();
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(causaleKey, light), new LabelText(causaleValue, regular)));
                    }

                    // TRN/CRO is shown only for executed transfers. getStatoCodice() must be
                    // non-null, since equals is called on it.
                    if (response.getTrnCro() != null && disposizione.getStatoCodice().equals(StatoDisposizione.ESEGUITO)) {
                        String trnkey = (stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_trn_cro));
                        String trnValue = response.getTrnCro();
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(trnkey, light), new LabelText(trnValue, regular)));
                    }

                    // The status row is always last, and its value uses the status-specific style.
                    String statoKey = (stringProvider.getStringResource(R.string.obtemex_stato));
                    String statoValue = (stringProvider.getStatusLabel(disposizione.getStatoCodice()));
                    contentList.add(new DisposizioneLabelViewModel(new LabelText(statoKey, light), new LabelText(statoValue, stato)));

                    // Both flags are passed as false; the instant-transfer delegate computes its
                    // first flag, editAllowed, and its second from isOperazioneVeloce.
                    content = new DettaglioContent(false, false, contentList);
                    return content;
                });

    }
}
