/*
 * Provides the detail, quick-operation and feedback behaviour for a giroconto disposition.
 * getDettaglioBonifico asks the DispositiveManager for the detail and maps the response into
 * label/value rows. The first row is a heading handed to Outlines.startLabelList, whose returned
 * StringBuilder then gathers the sending info. addBonificoOperazioneVeloce registers the
 * disposition with the OperazioniVelociManager under a fixed type string, and addFeedback forwards
 * it to the click listener when one is present. Both enabling checks return a constant true.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.dispositive.DettaglioGiroContoResponse;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.obtemex.presenter.Outlines;

import rx.Observable;
import rx.functions.Func1;

import app.obtemex.contract.BonificoOperations;
import app.obtemex.contract.DettaglioProvider;
import app.obtemex.contract.OperazioniVelociHandler;
import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;
import app.pagare.callbacks.DisposizioneClickListener;

/**
 * All four collaborators are public fields set only by the constructor. Only
 * disposizioneController is null-checked before use; the others are called directly.
 */
public class GiroContoDelegates implements DettaglioProvider, OperazioniVelociHandler, BonificoOperations {

    public DispositiveManager dispositiveManager;
    public LabelResolver resourceProvider;
    public DisposizioneClickListener disposizioneController;
    public OperazioniVelociManager operazioniVeloci;

    public GiroContoDelegates(DispositiveManager dispositiveManager, LabelResolver resourceProvider, DisposizioneClickListener disposizioneController, OperazioniVelociManager operazioniVeloci) {
        this.dispositiveManager = dispositiveManager;
        this.resourceProvider = resourceProvider;
        this.disposizioneController = disposizioneController;
        this.operazioniVeloci = operazioniVeloci;
    }


    /**
     * No state of any disposition is consulted; the answer is the same for every giroconto.
     */
    @Override
    public boolean isOperazioneVeloceEnabled() {
        return true;
    }

    @Override
    public boolean isBonificoEnabled() {
        return true;
    }

    @Override
    public Observable<Boolean> addBonificoOperazioneVeloce(Disposizione disposizione) {
        // The disposition id is passed with the literal type "GIROCONTO", and the Boolean emitted
        // is whatever the manager's Observable produces.
        return operazioniVeloci.addOperazione(disposizione.getIdDisposizione(), "GIROCONTO");
    }

    /**
     * As in the F24 delegate, id and type are read right away, while status, amounts and account
     * code are read inside the callback when the detail response arrives.
     */
    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
        final String idDisposizione = disposizione.getIdDisposizione();
        final String tipoDisposizione = disposizione.getTipo().toString();
        return dispositiveManager.dettaglioGiroConto(idDisposizione, tipoDisposizione).map(new Func1<DettaglioGiroContoResponse, DettaglioContent>() {
            @Override
            public DettaglioContent call(DettaglioGiroContoResponse response) {

                final ArrayList<DisposizioneLabelViewModel> infoLabels = new ArrayList<>();
                final TextStyle style = TextStyle.TextStyles.light;
                final TextStyle regular = TextStyle.TextStyles.regular;
                final TextStyle styleStatus = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());


                // The heading row carries a single label text in a style built inline, with a
                // fixed font, size 14 and a list color, instead of the shared light or regular
                // styles. The StringBuilder that startLabelList returns is the one the next two
                // calls fill and read.
                final StringBuilder sb = Outlines.startLabelList(
                        infoLabels,
                        new DisposizioneLabelViewModel(
                                new LabelText(
                                        resourceProvider.getStringResource(R.string.obtemex_type_giroconto),
                                        new TextStyle(
                                                "Montserrat-Regular",
                                                14,
                                                R.color.text__list_controllare,
                                                false)

                                )

                        )
                );


                // The builder must be filled before buildDisposizioneText reads it, so these two
                // calls cannot be swapped.
                Outlines.appendDisposizioneInfo(disposizione, sb, " ");

                final String textValue = Outlines.buildDisposizioneText(disposizione, sb);

                final String labelSendingData = resourceProvider.getStringResource(R.string.obtemex_data_invio);
                final LabelText labelText = new LabelText(labelSendingData, style);
                final LabelText valueText = new LabelText(textValue, regular);

                infoLabels.add(new DisposizioneLabelViewModel(labelText, valueText));


//              dataEsecuzione
                if (response.getDataEsecuzione() != null) {
                    final String labelDataEsecuzione = resourceProvider.getStringResource(R.string.obtemex_bonifico_sepa_data_di_esecuzione);
                    final LabelText labelTextDataEsecuzione = new LabelText(labelDataEsecuzione, style);
                    final String valueDataEsecuzione = Utils.formatDate(response.getDataEsecuzione());
                    final LabelText valueTextDataEsecuzione = new LabelText(valueDataEsecuzione, regular);
                    infoLabels.add(new DisposizioneLabelViewModel(labelTextDataEsecuzione, valueTextDataEsecuzione));
                }

//                importoTotale
                if (disposizione.getImporto() != null) {
                    final String label1 = resourceProvider.getStringResource(R.string.obtemex_importo_totale);
                    final BigDecimal importoTotale = disposizione.getImporto().getImporto();
                    final String strImportoTotale = Outlines.formatAmount(disposizione, importoTotale);
                    final LabelText labelText2 = new LabelText(label1, style);
                    final LabelText valueText2 = new LabelText(strImportoTotale, regular);
                    infoLabels.add(new DisposizioneLabelViewModel(labelText2, valueText2));
                }

//                importo
                if (response.getImporto() != null) {
                    final String label2 = resourceProvider.getStringResource(R.string.obtemex_importo);
                    final BigDecimal importo = response.getImporto().getImporto();
                    final String strImporto = Outlines.formatAmount(disposizione, importo);
                    final LabelText labelText3 = new LabelText(label2, style);
                    final LabelText valueText3 = new LabelText(strImporto, regular);
                    infoLabels.add(new DisposizioneLabelViewModel(labelText3, valueText3));
                }

//                Commissioni
                final String labelCommissioni = resourceProvider.getStringResource(R.string.obtemex_bolletta_commissioni);
                // Unlike the amounts, the commission has no null check, so this row is always
                // added and formatAmount gets the value exactly as the response returns it.
                final BigDecimal valueCommissioni = response.getCommissioni();
                final LabelText labelTextCommissioni = new LabelText(labelCommissioni, style);
                final String formatAmount = Outlines.formatAmount(disposizione, valueCommissioni);
                final LabelText valueTextCommissioni = new LabelText(formatAmount, regular);
                infoLabels.add(new DisposizioneLabelViewModel(labelTextCommissioni, valueTextCommissioni));
//                Conto corrente di riferimento
                final String labelRapporto = resourceProvider.getStringResource(R.string.obtemex_bolletta_numeroRapporto);
                final String valueRapporto = disposizione.getCodiceRapporto();
                if (valueRapporto != null) {
                    final LabelText labelTextRapporto = new LabelText(labelRapporto, style);
                    final LabelText valueTextRapporto = new LabelText(valueRapporto, regular);
                    infoLabels.add(new DisposizioneLabelViewModel(labelTextRapporto, valueTextRapporto));
                }

//                RapportoDiAccredito
                final String labelRapportoDiAccredito = resourceProvider.getStringResource(R.string.obtemex_giro_conto_rapporto_accredito);
                // The crediting account comes from the response, while the reference account above
                // comes from the Disposizione. Each row appears only when its value is not null.
                final String valueRapportoDiAccredito = response.getRapportoDiAccredito();
                if (valueRapportoDiAccredito != null) {
                    final LabelText labelTextRapportoDiAccredito = new LabelText(labelRapportoDiAccredito, style);
                    final LabelText valueTextRapportoDiAccredito = new LabelText(valueRapportoDiAccredito, regular);
                    infoLabels.add(new DisposizioneLabelViewModel(labelTextRapportoDiAccredito, valueTextRapportoDiAccredito));
                }

//                Descrizione
                final String labelDescrizione = resourceProvider.getStringResource(R.string.obtemex_giro_conto_descrizione);
                final String valueDescrizione = response.getDescrizione();
                if (response.getDescrizione() != null) {
                    final LabelText labelTextDescrizione = new LabelText(labelDescrizione, style);
                    final LabelText valueTextDescrizione = new LabelText(valueDescrizione, regular);
                    infoLabels.add(new DisposizioneLabelViewModel(labelTextDescrizione, valueTextDescrizione));
                }


//                Stato
                final String labelStato = resourceProvider.getStringResource(R.string.obtemex_stato);
                final LabelText labelTextStato = new LabelText(labelStato, style);
                // The status text is resolved from the status code and shown in the
                // state-dependent style prepared at the start of the callback.
                final String ValueStato = resourceProvider.getStatusLabel(disposizione.getStatoCodice());
                final LabelText valueTextStato = new LabelText(ValueStato, styleStatus);
                infoLabels.add(new DisposizioneLabelViewModel(labelTextStato, valueTextStato));


                // The first flag is always true here. The second is the negation of
                // isOperazioneVeloce: a response already marked as a quick operation gives false,
                // and any other gives true.
                return new DettaglioContent(true, !response.isOperazioneVeloce(), infoLabels);
            }
        });
    }

    /**
     * When no listener was supplied, the method does nothing; otherwise the disposition is passed
     * on as a click.
     */
    @Override
    public void addFeedback(Disposizione disposizione) {
        if (disposizioneController != null) {
            disposizioneController.onDisposizioneClick(disposizione);
        }
    }
}
