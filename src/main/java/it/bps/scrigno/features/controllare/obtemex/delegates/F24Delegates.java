/*
 * Fetches the detail of one F24 disposition and turns it into the label/value rows of a detail
 * screen. getDettaglioBonifico takes the id and type from the Disposizione, asks the
 * DispositiveManager for the detail, and maps the emitted response through an anonymous Func1. The
 * Func1 adds rows in a fixed order: model, delegation name, sending data, payment date, amount,
 * reference account, sections, taxpayer, the two fiscal codes, identification code and status.
 * Most rows are skipped when their value is null or empty, but the sending data, payment date and
 * status rows are added unconditionally. Both flags of the returned DettaglioContent are false.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.dispositive.DettaglioF24Response;
import it.bps.scrigno.entities.dispositive.Sezioni;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.obtemex.presenter.Outlines;

import rx.Observable;
import rx.functions.Func1;

import app.obtemex.contract.DettaglioProvider;
import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;

/**
 * Both collaborators are public fields set only by the constructor. They are read when
 * getDettaglioBonifico runs and again inside the mapping callback, so a field reassigned in
 * between is seen by the callback.
 */
public class F24Delegates implements DettaglioProvider {
    public DispositiveManager dispositiveManager;
    public LabelResolver resourceProvider;

    public F24Delegates(DispositiveManager dispositiveManager, LabelResolver resourceProvider) {
        this.dispositiveManager = dispositiveManager;
        this.resourceProvider = resourceProvider;
    }


    /**
     * Id and type are read when the method is called, so a null getTipo() throws here rather than
     * inside the stream. Status, amount and account code are read later, inside the callback, once
     * the manager's Observable emits.
     */
    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
        final String idDisposizione = disposizione.getIdDisposizione();
        final String tipoDispositivo = disposizione.getTipo().toString();
        return dispositiveManager.dettaglioF24(idDisposizione, tipoDispositivo).map(new Func1<DettaglioF24Response, DettaglioContent>() {
            @Override
            public DettaglioContent call(DettaglioF24Response response) {

                final ArrayList<DisposizioneLabelViewModel> infoLabels = new ArrayList<>();
                // Captions use the light style and values the regular one. Only the status value
                // takes a style derived from the status code, so it is the one row whose look
                // depends on the state.
                final TextStyle style = TextStyle.TextStyles.light;
                final TextStyle regular = TextStyle.TextStyles.regular;
                final TextStyle styleStatus = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());

//                Modello
                final String labelModello = resourceProvider.getStringResource(R.string.obtemex_f24_modello);
                String valueModello = "";
                // getModello() must not be null, because equals is called on it. A code matching
                // none of the four branches leaves valueModello empty, and the check below then
                // drops the row; for example "ACCISE" maps to the accise resource, while "XYZ"
                // yields no model row.
                if (response.getModello().equals("IMU_TARI_TASI")) {
                    valueModello = resourceProvider.getStringResource(R.string.obtemex_f24_tipo_imu_tari_tasi);
                } else if (response.getModello().equals("ORDINARIO")) {
                    valueModello = resourceProvider.getStringResource(R.string.obtemex_f24_tipo_ordinario);
                } else if (response.getModello().equals("ACCISE")) {
                    valueModello = resourceProvider.getStringResource(R.string.obtemex_f24_tipo_accise);
                } else if (response.getModello().equals("VERSAMENTI_CON_ELEMENTI_IDENTIFICATIVI")) {
                    valueModello = resourceProvider.getStringResource(R.string.obtemex_f24_tipo_elide);
                }

                if (valueModello.isEmpty() == false) {
                    final LabelText labelText = new LabelText(labelModello, style);
                    final LabelText valueText = new LabelText(valueModello, regular);
                    infoLabels.add(new DisposizioneLabelViewModel(labelText, valueText));
                }

//                NomeDelega
                final String labelNomeDelega = resourceProvider.getStringResource(R.string.obtemex_f24_nomeDelega);
                final String valueNomeDelega = response.getNomeDelega();
                // Only null is filtered out, so an empty delegation name still produces a row with
                // a blank value.
                if (valueNomeDelega != null) {
                    final LabelText labelText = new LabelText(labelNomeDelega, style);
                    final LabelText valueText = new LabelText(valueNomeDelega, regular);
                    infoLabels.add(new DisposizioneLabelViewModel(labelText, valueText));
                }


//                Data invio
                StringBuilder sb = new StringBuilder();
                // The builder is filled with " " as separator before buildDisposizioneText reads
                // it. Swapping these two calls would pass an empty builder.
                Outlines.appendDisposizioneInfo(disposizione, sb, " ");
                final String textValue = Outlines.buildDisposizioneText(disposizione, sb);
                final String labelSendingData = resourceProvider.getStringResource(R.string.obtemex_data_invio);
                final LabelText labelText1 = new LabelText(labelSendingData, style);
                final LabelText valueText1 = new LabelText(textValue, regular);
                infoLabels.add(new DisposizioneLabelViewModel(labelText1, valueText1));


//                Data versamento
                final String valueDataVersamento = Utils.formatDate(response.getDataVersamento());
                final String labelDataVersamento = resourceProvider.getStringResource(R.string.obtemex_f24_dataVersamento);
                final LabelText labelTextDataVersamento = new LabelText(labelDataVersamento, style);
                final LabelText valueTextDataVersamento = new LabelText(valueDataVersamento, regular);
                infoLabels.add(new DisposizioneLabelViewModel(labelTextDataVersamento, valueTextDataVersamento));


//                Importo
                if (disposizione.getImporto() != null) {
                    final String label1 = resourceProvider.getStringResource(R.string.obtemex_f24_importo);
                    final BigDecimal labelAmount = disposizione.getImporto().getImporto();
                    // The whole Disposizione is passed along with the amount, so formatting can
                    // depend on it as well as on the number.
                    final String amount = Outlines.formatAmount(disposizione, labelAmount);

                    final LabelText labelText2 = new LabelText(label1, style);

                    final LabelText valueText2 = new LabelText(amount, regular);
                    infoLabels.add(new DisposizioneLabelViewModel(labelText2, valueText2));
                }
//                Conto corrente di riferimento
                final String labelRapporto = resourceProvider.getStringResource(R.string.obtemex_bolletta_numeroRapporto);
                // The account code also comes from the Disposizione, not the response, and the row
                // is shown only when that code is not null.
                final String valueRapporto = disposizione.getCodiceRapporto();
                if (valueRapporto != null) {
                    final LabelText labelTextRapporto = new LabelText(labelRapporto, style);
                    final LabelText valueTextRapporto = new LabelText(valueRapporto, regular);
                    infoLabels.add(new DisposizioneLabelViewModel(labelTextRapporto, valueTextRapporto));
                }


//                Sezioni
                int cont = 0;
                String valueSezioni = "";
                // getSezioni() must not be null, because its flags are read without a check.
                Sezioni sezioni = response.getSezioni();
                if (sezioni.isAltriEnti()) {
                    // The first section starts from an empty builder, so no separator comes before
                    // it.
                    valueSezioni = Outlines.builderOf("")
                            .append(resourceProvider.getStringResource(R.string.obtemex_f24_sezione_altri_enti))
                            .toString();
                    cont++;
                }

                if (sezioni.isErario()) {
                    // Before the second and any later section, concatSeparator is called with ";
                    // ". For example, with only erario and inps set, the text becomes the erario
                    // label, then the separator, then the inps label, and cont ends at 2.
                    if (cont != 0) {
                        valueSezioni = Outlines.concatSeparator(valueSezioni, "; ");
                    }
                    valueSezioni = Outlines.builderOf(valueSezioni)
                            .append(resourceProvider.getStringResource(R.string.obtemex_f24_sezione_erario))
                            .toString();
                    cont++;
                }

                if (sezioni.isImu()) {
                    if (cont != 0) {
                        valueSezioni = Outlines.concatSeparator(valueSezioni, "; ");
                    }
                    valueSezioni = Outlines.builderOf(valueSezioni)
                            .append(resourceProvider.getStringResource(R.string.obtemex_f24_sezione_imu))
                            .toString();
                    cont++;
                }

                if (sezioni.isInps()) {
                    if (cont != 0) {
                        valueSezioni = Outlines.concatSeparator(valueSezioni, "; ");
                    }
                    valueSezioni = Outlines.builderOf(valueSezioni)
                            .append(resourceProvider.getStringResource(R.string.obtemex_f24_sezione_inps))
                            .toString();
                    cont++;
                }

                if (sezioni.isRegioni()) {
                    if (cont != 0) {
                        valueSezioni = Outlines.concatSeparator(valueSezioni, "; ");
                    }
                    valueSezioni = Outlines.builderOf(valueSezioni)
                            .append(resourceProvider.getStringResource(R.string.obtemex_f24_sezione_regioni))
                            .toString();
                    cont++;
                }

                if (sezioni.isAccise()) {
                    if (cont != 0) {
                        valueSezioni = Outlines.concatSeparator(valueSezioni, "; ");
                    }
                    valueSezioni = Outlines.builderOf(valueSezioni)
                            .append(resourceProvider.getStringResource(R.string.obtemex_f24_sezione_accise))
                            .toString();
                    cont++;
                }

                if (sezioni.isErarioAltro()) {
                    if (cont != 0) {
                        valueSezioni = Outlines.concatSeparator(valueSezioni, "; ");
                    }
                    valueSezioni = Outlines.builderOf(valueSezioni)
                            .append(resourceProvider.getStringResource(R.string.obtemex_f24_sezione_erario_altro))
                            .toString();
                    cont++;
                }

                // cont equal to 1 selects the singular caption, and any other count the plural.
                // With cont at 0 the plural is chosen but never shown, because valueSezioni stays
                // empty and the next check skips the row.
                final String labelSezioni = cont == 1 ? resourceProvider.getStringResource(R.string.obtemex_f24_sezione) : resourceProvider.getStringResource(R.string.obtemex_f24_sezioni);
                if (valueSezioni.isEmpty() == false) {
                    final LabelText labelTextSezioni = new LabelText(labelSezioni, style);
                    final LabelText valueTextSezioni = new LabelText(valueSezioni, regular);
                    infoLabels.add(new DisposizioneLabelViewModel(labelTextSezioni, valueTextSezioni));
                }


//                Contribuente
                final String labelContribuente = resourceProvider.getStringResource(R.string.obtemex_f24_contribuente);
                final String valueContribuente = response.getContribuente();
                // Taxpayer name, both fiscal codes and the identification code all follow the same
                // rule: the row is added only when the response value is not null.
                if (valueContribuente != null) {
                    final LabelText labelTextContribuente = new LabelText(labelContribuente, style);
                    final LabelText valueTextContribuente = new LabelText(valueContribuente, regular);
                    infoLabels.add(new DisposizioneLabelViewModel(labelTextContribuente, valueTextContribuente));
                }


//                CodiceFiscaleContribuente
                final String labelCodiceFiscaleContribuente = resourceProvider.getStringResource(R.string.obtemex_f24_codFisContribuente);
                final String valueCodiceFiscaleContribuente = response.getCodiceFiscaleContribuente();
                if (valueCodiceFiscaleContribuente != null) {
                    final LabelText labelTextCodiceFiscaleContribuente = new LabelText(labelCodiceFiscaleContribuente, style);
                    final LabelText valueTextCodiceFiscaleContribuente = new LabelText(valueCodiceFiscaleContribuente, regular);
                    infoLabels.add(new DisposizioneLabelViewModel(labelTextCodiceFiscaleContribuente, valueTextCodiceFiscaleContribuente));
                }


//                CodiceFiscaleCoobbligato
                final String labelCodiceFiscaleCoobbligato = resourceProvider.getStringResource(R.string.f24_erede_genitore_tutore_curatore_codFiscaleCoobligato);
                final String valueCodiceFiscaleCoobbligato = response.getCodiceFiscaleCoobbligato();
                if (valueCodiceFiscaleCoobbligato != null) {
                    final LabelText labelTextCodiceFiscaleCoobbligato = new LabelText(labelCodiceFiscaleCoobbligato, style);
                    final LabelText valueTextCodiceFiscaleCoobbligato = new LabelText(valueCodiceFiscaleCoobbligato, regular);
                    infoLabels.add(new DisposizioneLabelViewModel(labelTextCodiceFiscaleCoobbligato, valueTextCodiceFiscaleCoobbligato));
                }

//                CodiceIdentificativo
                final String labelCodiceIdentificativo = resourceProvider.getStringResource(R.string.obtemex_f24_codiceIdentificativo);
                final String valueCodiceIdentificativo = response.getCodiceIdentificativo();
                if (valueCodiceIdentificativo != null) {
                    final LabelText labelTextCodiceIdentificativo = new LabelText(labelCodiceIdentificativo, style);
                    final LabelText valueTextCodiceIdentificativo = new LabelText(valueCodiceIdentificativo, regular);
                    infoLabels.add(new DisposizioneLabelViewModel(labelTextCodiceIdentificativo, valueTextCodiceIdentificativo));
                }

//                Stato
                final String labelStato = resourceProvider.getStringResource(R.string.obtemex_stato);
                final LabelText labelTextStato = new LabelText(labelStato, style);
                // The status text comes from getStatusLabel using the status code, not from the
                // response. That is why this row is always present, even when the F24 detail lacks
                // fields.
                final String ValueStato = resourceProvider.getStatusLabel(disposizione.getStatoCodice());
                final LabelText valueTextStato = new LabelText(ValueStato, styleStatus);
                infoLabels.add(new DisposizioneLabelViewModel(labelTextStato, valueTextStato));


                // Both flags are false. The giroconto delegate, by contrast, passes true and a
                // value taken from its response.
                return new DettaglioContent(false, false, infoLabels);
            }
        });
    }
}
