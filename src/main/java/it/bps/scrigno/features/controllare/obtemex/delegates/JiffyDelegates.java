/*
 * Builds the detail content for one disposition. It asks DispositiveManager for the detail by the
 * disposition's id and type, then maps each response, together with the original Disposizione,
 * into an ordered list of label/value rows wrapped in a DettaglioContent. The type label at the
 * top is chosen by comparing the send date with a fixed cutoff instant. The send-date and status
 * rows are always present, and every other row appears only when its value is non-null.
 * LabelResolver supplies every label string and the status text.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.dispositive.DettaglioJiffyResponse;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.obtemex.presenter.SpanUtils;

import rx.Observable;
import rx.functions.Func1;

import app.obtemex.contract.DettaglioProvider;
import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;

/**
 * Holds only the two collaborators given to the constructor and keeps no state between calls, so
 * each call to getDettaglioBonifico builds a fresh row list.
 */
public class JiffyDelegates implements DettaglioProvider {

    public DispositiveManager dispositiveManager;
    public LabelResolver resolver;

    public JiffyDelegates(DispositiveManager dispositiveManager,
                          LabelResolver resolver) {
        this.dispositiveManager = dispositiveManager;
        this.resolver = resolver;
    }

    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {

        // The returned Observable emits what dettaglioJiffy emits, each item converted by call
        // below. An error from the manager, or an exception thrown inside call, reaches
        // subscribers as onError instead of a content. The type is sent in its toString() form.
        return dispositiveManager.dettaglioJiffy(disposizione.getIdDisposizione(), disposizione.getTipo().toString()).map(new Func1<DettaglioJiffyResponse, DettaglioContent>() {
            @Override
            public DettaglioContent call(DettaglioJiffyResponse dettaglioJiffyResponse) {
                // Rows accumulate in the order they are appended, and that order is what
                // DettaglioContent receives.
                ArrayList<DisposizioneLabelViewModel> labelAvoModels = new ArrayList<>();

                TextStyle light = null;
                TextStyle regular = null;
                TextStyle stato = null;
                // The same status code drives both this style and, at the end, the status text, so
                // the status value's look and wording always match.
                stato = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());
                regular = TextStyle.TextStyles.regular;
                light = TextStyle.TextStyles.light;
                // Dispositions sent before 22 August 2019 are shown as Jiffy, later ones as BANCOMAT Pay
                Calendar cal = Calendar.getInstance();
                // Calendar months are zero-based, so the month argument 7 is the eighth month. The
                // instance keeps the default time zone, so the cutoff instant follows the device's
                // zone.
                cal.set(2019, 7, 22, 0, 0, 0);
                // getInstance() starts from the current time, and the six-argument set leaves
                // milliseconds untouched. Without this reset the cutoff would differ by up to 999
                // ms from one call to the next.
                cal.set(Calendar.MILLISECOND, 0);
                Date endDate = cal.getTime();
                TextStyle descrizioneStyle = new TextStyle("Montserrat-Regular", 14, R.color.text__list_controllare, false);
                DisposizioneLabelViewModel abiModel;
                // before() is strict. A send date exactly equal to endDate takes the else branch,
                // and one a millisecond earlier takes the first branch.
                if (disposizione.getDataInvio().before(endDate)) {
                    LabelText abiLabel = new LabelText(resolver.getStringResource(R.string.obtemex_type_jiffy), descrizioneStyle);
                    abiModel = new DisposizioneLabelViewModel(abiLabel);
                } else {
                    LabelText abiLabel = new LabelText(resolver.getStringResource(R.string.obtemex_type_bancomat_pay), descrizioneStyle);
                    abiModel = new DisposizioneLabelViewModel(abiLabel);
                }

                // startDetails receives the row list and the header row. The StringBuilder it
                // returns passes through appendSeparator and then buildDateValue, whose returned
                // string becomes the send-date value.
                StringBuilder sb = SpanUtils.startDetails(labelAvoModels, abiModel);


                SpanUtils.appendSeparator(disposizione, sb, " ");
                String dateValue = SpanUtils.buildDateValue(disposizione, sb);
                LabelText dataInvioLabel = new LabelText(resolver.getStringResource(R.string.obtemex_data_invio), light);
                LabelText dataInvioValue = new LabelText(dateValue, regular);
                labelAvoModels.add(new DisposizioneLabelViewModel(dataInvioLabel, dataInvioValue));

                // The total comes from the Disposizione itself, and the row is skipped when the
                // disposition has no amount object.
                if (disposizione.getImporto() != null) {
                    LabelText importoTotaleLabel = new LabelText(resolver.getStringResource(R.string.obtemex_importo_totale), light);
                    BigDecimal importoTotale = disposizione.getImporto().getImporto();
                    String formatAmount = SpanUtils.formatAmount(disposizione, importoTotale);
                    LabelText importoTotaleValue = new LabelText(formatAmount, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(importoTotaleLabel, importoTotaleValue));
                }

                // This second amount comes from the detail response instead. It is formatted with
                // the disposition as formatAmount's first argument, as every amount here is.
                if (dettaglioJiffyResponse.getImporto() != null) {
                    LabelText importoValue = new LabelText(resolver.getStringResource(R.string.obtemex_importo), light);
                    BigDecimal importo = dettaglioJiffyResponse.getImporto().getImporto();
                    String formatAmount = SpanUtils.formatAmount(disposizione, importo);
                    LabelText importoTotale = new LabelText(formatAmount, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(importoValue, importoTotale));
                }

                String commissioni = resolver.getStringResource(R.string.obtemex_bolletta_commissioni);
                BigDecimal commissioniB = dettaglioJiffyResponse.getCommissioni();
                // The fee row appears only when the response carries a fee. Its label string is
                // resolved above even when the row is skipped.
                if (commissioniB != null) {
                    LabelText conto = new LabelText(commissioni, light);
                    String formatAmount = SpanUtils.formatAmount(disposizione, commissioniB);
                    LabelText contoValue = new LabelText(formatAmount, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(conto, contoValue));
                }


                String numeroRapporto = resolver.getStringResource(R.string.obtemex_bolletta_numeroRapporto);
                String codice = disposizione.getCodiceRapporto();
                // The account code comes from the disposition, not from the response, and is shown
                // exactly as received with no masking.
                if (codice != null) {
                    LabelText contoLabel= new LabelText(numeroRapporto, light);
                    LabelText contoValue = new LabelText(codice, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(contoLabel, contoValue));
                }

                String beneficiarioJiffy = resolver.getStringResource(R.string.obtemex_bolletta_beneficiario);
                String beneficiario = dettaglioJiffyResponse.getBeneficiario();
                // The beneficiary, phone-number and reason rows below each appear only when their
                // response field is non-null. An empty string still produces a row.
                if(dettaglioJiffyResponse.getBeneficiario()!=null){
                    LabelText beneficiarioLabel = new LabelText(beneficiarioJiffy, light);
                    LabelText beneficiarioValue = new LabelText(beneficiario, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(beneficiarioLabel, beneficiarioValue));
                }

                String numeroJiffy = resolver.getStringResource(R.string.obtemex_ricarica_telefonica_numero_telefono);
                String numeroTelefono = dettaglioJiffyResponse.getNumeroDiTelefono();
                if (dettaglioJiffyResponse.getNumeroDiTelefono() != null) {
                    LabelText numeroLabel = new LabelText(numeroJiffy, light);
                    LabelText numeroValue = new LabelText(numeroTelefono, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(numeroLabel, numeroValue));
                }

                String causaleJiffy = resolver.getStringResource(R.string.obtemex_jiffy_causale);
                String causale = dettaglioJiffyResponse.getCausale();
                if(dettaglioJiffyResponse.getCausale()!=null){
                    LabelText causaleLabel = new LabelText(causaleJiffy, light);
                    LabelText causaleValue = new LabelText(causale, regular);
                    labelAvoModels.add(new DisposizioneLabelViewModel(causaleLabel, causaleValue));
                }

                // The status row is always appended, and always last: getStatusLabel gives its
                // text and forStato its style.
                String stato2 = resolver.getStringResource(R.string.obtemex_stato);
                LabelText statoLabel = new LabelText(stato2, light);
                String statoLabelDisposizione = resolver.getStatusLabel(disposizione.getStatoCodice());
                LabelText statoValueTA = new LabelText(statoLabelDisposizione, stato);
                labelAvoModels.add(new DisposizioneLabelViewModel(statoLabel, statoValueTA));

                // Both boolean flags are passed as false for this disposition type.
                return new DettaglioContent(false, false, labelAvoModels);
            }
        });
    }
}
