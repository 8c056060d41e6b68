/*
 * Supplies two results for a disposition handled by MavManager: its detail rows and a receipt
 * string. Both start from getMavDetail with the disposition id. The receipt path flat-maps the
 * detail through a MavQuietanzaMapper built with this delegate and extracts the quietanza text.
 * The detail path maps the MavDetail and the Disposizione into ordered label/value rows wrapped in
 * a DettaglioContent, with LabelResolver supplying all label strings and the status text.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.mav.MavDetail;
import it.bps.scrigno.services.mav.MavManager;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.obtemex.presenter.SpanUtils;

import rx.Observable;
import rx.functions.Func1;

import app.obtemex.contract.DettaglioProvider;
import app.obtemex.contract.QuietanzaOperations;
import app.obtemex.data.MavQuietanzaMapper;
import app.core.util.StringMasker;
import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;

/**
 * Implements both the receipt contract and the detail contract on the same two collaborators, and
 * keeps no state between calls.
 */
public class MavDelegates implements QuietanzaOperations, DettaglioProvider {

    public MavManager mavManager;
    public LabelResolver resolver;

    public MavDelegates(MavManager mavManager,
                        LabelResolver labelResolver) {
        this.mavManager = mavManager;
        this.resolver = labelResolver;
    }

    @Override
    public boolean isQuietanzaAvailable() {
        return true;
    }

    @Override
    public Observable<String> getQuietanza(String idDisposizione) {
        // Unlike the detail path, this takes a bare id. MavQuietanzaMapper, given this delegate,
        // turns each MavDetail into an Observable of QuietanzaResponse, which flatMap flattens
        // before the receipt text is taken out. A failure at any stage ends the stream with
        // onError.
        return mavManager.getMavDetail(idDisposizione).
                flatMap(new MavQuietanzaMapper(this)).map(QuietanzaResponse::getQuietanza);
    }

    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
        // Only the id is sent here, with no type argument. Each emitted MavDetail is converted by
        // call below into one DettaglioContent.
        return mavManager.getMavDetail(disposizione.getIdDisposizione()).map(new Func1<MavDetail, DettaglioContent>() {
            @Override
            public DettaglioContent call(MavDetail mavDetail) {
                ArrayList<DisposizioneLabelViewModel> labelAvoModels = new ArrayList<>();

                TextStyle light = TextStyle.TextStyles.light;
                TextStyle regular = TextStyle.TextStyles.regular;
                TextStyle stato = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());
                TextStyle descrizioneStyle = new TextStyle("Montserrat-Regular", 14, R.color.text__list_controllare, false);

                // The header row carries a label only, in the description style built just above.
                LabelText abiLabel = new LabelText(resolver.getStringResource(R.string.obtemex_type_mav), descrizioneStyle);
                DisposizioneLabelViewModel abiModel = new DisposizioneLabelViewModel(abiLabel);

                // The StringBuilder returned by startDetails passes through appendSeparator and
                // then buildDateValue, and the string returned by buildDateValue is the send-date
                // value.
                StringBuilder sb = SpanUtils.startDetails(labelAvoModels, abiModel);
                SpanUtils.appendSeparator(disposizione, sb, " ");
                String dateValue = SpanUtils.buildDateValue(disposizione, sb);
                LabelText dataInvioLabel = new LabelText(resolver.getStringResource(R.string.obtemex_data_invio), light);
                LabelText dataInvioValue = new LabelText(dateValue, regular);

                labelAvoModels.add(new DisposizioneLabelViewModel(dataInvioLabel, dataInvioValue));

                // The total row is shown only when the disposition has an amount object.
                if (disposizione.getImporto() != null) {
                    LabelText importoTotaleLabel = new LabelText(resolver.getStringResource(R.string.obtemex_importo_totale), light);
                    BigDecimal importoTotale = disposizione.getImporto().getImporto();
                    String formatAmount = SpanUtils.formatAmount(disposizione, importoTotale);
                    LabelText importoTotaleValue = new LabelText(formatAmount, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(importoTotaleLabel, importoTotaleValue));
                }

                if (disposizione.getImporto() != null) {
                    LabelText importoValue = new LabelText(resolver.getStringResource(R.string.obtemex_importo), light);
                    BigDecimal importo = disposizione.getImporto().getImporto();
                    String formatAmount = SpanUtils.formatAmount(disposizione, importo);
                    LabelText importoTotale = new LabelText(formatAmount, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(importoValue, importoTotale));
                }

                // The fee comes from the MavDetail rather than from the disposition and is skipped
                // when absent.
                if (mavDetail.getCommissioni() != null) {
                    LabelText commissioniLabel = new LabelText(resolver.getStringResource(R.string.obtemex_commissioni), light);
                    BigDecimal amount = mavDetail.getCommissioni();
                    String formattedAmount = SpanUtils.formatAmount(disposizione, amount);
                    LabelText commissioniValue = new LabelText(formattedAmount, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(commissioniLabel, commissioniValue));
                }

                // The account row needs both Utils.hasValue to accept the code and the code to be
                // non-null.
                if (Utils.hasValue(disposizione.getCodiceRapporto())) {
                    String codiceRapporto = disposizione.getCodiceRapporto();
                    String numeroRapporto = resolver.getStringResource(R.string.obtemex_numero_rapporto);
                    if (codiceRapporto != null) {
                        DisposizioneLabelViewModel mavCodiceRapportoModel;
                        // 16-character codes are shown masked
                        if (codiceRapporto.length() == 16) {
                            LabelText numeroDiRapportoLabel = new LabelText(numeroRapporto, light);
                            // Example: a 16-character code goes through
                            // StringMasker.formatMaskedCard before display, while a 12-character
                            // code reaches the else branch and is shown unchanged.
                            String formattedNumeroRapporto = StringMasker.formatMaskedCard(codiceRapporto);
                            LabelText numeroDiRapportoValue = new LabelText(formattedNumeroRapporto, regular);
                            mavCodiceRapportoModel = new DisposizioneLabelViewModel(numeroDiRapportoLabel, numeroDiRapportoValue);
                        } else {
                            LabelText numeroDiRapportoLabel = new LabelText(numeroRapporto, light);
                            LabelText numeroDiRapportoValue = new LabelText(codiceRapporto, regular);
                            mavCodiceRapportoModel = new DisposizioneLabelViewModel(numeroDiRapportoLabel, numeroDiRapportoValue);
                        }
                        labelAvoModels.add(mavCodiceRapportoModel);
                    }
                }

                // The identifier row and the note row are appended with no check, so both appear
                // even when their detail fields are null or empty.
                String codiceIdentificativo = resolver.getStringResource(R.string.obtemex_mav_codice_identificativo);
                LabelText codiceIdentificativoLabel = new LabelText(codiceIdentificativo, light);
                LabelText codiceIdentificativoValue = new LabelText(mavDetail.getCodiceIdentificativoMav(), regular);
                labelAvoModels.add(new DisposizioneLabelViewModel(codiceIdentificativoLabel, codiceIdentificativoValue));

                String note = resolver.getStringResource(R.string.obtemex_mav_note);
                LabelText noteLabel = new LabelText(note, light);
                LabelText noteValue = new LabelText(mavDetail.getNote(), regular);
                labelAvoModels.add(new DisposizioneLabelViewModel(noteLabel, noteValue));

                // The status row is always last. Its text comes from getStatusLabel and its style
                // from forStato, both keyed by the same status code.
                String stato2 = resolver.getStringResource(R.string.obtemex_stato);
                LabelText statoLabel = new LabelText(stato2, light);
                String statoLabelDisposizione = resolver.getStatusLabel(disposizione.getStatoCodice());
                LabelText statoValueTA = new LabelText(statoLabelDisposizione, stato);
                labelAvoModels.add(new DisposizioneLabelViewModel(statoLabel, statoValueTA));

                // Both boolean flags are passed as false, as in the other delegates shown.
                return new DettaglioContent(false, false, labelAvoModels);
            }
        });
    }
}
