/*
 * Builds the detail screen content for a bill payment order. getDettaglioBonifico asks
 * DispositiveManager for the bill detail, using the order's id and type, and maps the reply into a
 * DettaglioContent whose rows pair a light label with a regular value. The order supplies the
 * header info, total amount, account code and status. The reply supplies the other amounts, the
 * parties, the bill number, the due date and the note. A row whose value is null is skipped, so
 * the list length varies, but the status row always closes it.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.dispositive.DettaglioBollettaResponse;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;

import app.obtemex.presenter.SpanUtils;

import rx.Observable;
import rx.functions.Func1;

import app.obtemex.contract.DettaglioProvider;
import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;

/**
 * Both collaborators are set once in the constructor and read later, the resolver inside the
 * mapping function.
 */
public class BollettaDelegates implements DettaglioProvider {

    /**
     * Called each time getDettaglioBonifico runs, to obtain the bill detail stream.
     */
    public DispositiveManager dispositiveManager;
    /**
     * Resolves every label string and the status text; it is read when a reply is mapped, so it
     * must still be set at that time.
     */
    public LabelResolver resourceProvider;

    public BollettaDelegates(DispositiveManager dispositiveManager,
                             LabelResolver resourceProvider) {
        this.dispositiveManager = dispositiveManager;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Returns the manager's stream mapped row by row, so no rows are built until dettaglioBolletta
     * emits. disposizione must be non-null, and getTipo() must return non-null because toString()
     * is called on it before the request.
     */
    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(final Disposizione disposizione) {

        String numeroDisposizione = disposizione.getIdDisposizione();
        // The type goes to the request as its toString() text, so the request depends on what that
        // method returns.
        String tipoDettaglioDispositiva = disposizione.getTipo().toString();
        return dispositiveManager.dettaglioBolletta(numeroDisposizione, tipoDettaglioDispositiva)
                .map(new Func1<DettaglioBollettaResponse, DettaglioContent>() {

                    @Override
                    public DettaglioContent call(DettaglioBollettaResponse response) {

                        // A fresh list is made for each emitted reply, and rows are shown in the
                        // order they are added below.
                        ArrayList<DisposizioneLabelViewModel> labels =
                                new ArrayList<DisposizioneLabelViewModel>();
                        TextStyle labelStyle= TextStyle.TextStyles.light;
                        TextStyle valueStyle= TextStyle.TextStyles.regular;
                        // The status colour comes from the order's status code, not from the
                        // reply, so it matches the status text added last.
                        TextStyle statusStyle= TextStyle.TextStyles.forStato(disposizione.getStatoCodice());
                        // The header uses its own font, size 14 and colour rather than one of the
                        // shared styles.
                        TextStyle headerLabelStyle=new TextStyle("Montserrat-Regular",14, R.color.text__list_controllare,false);

                        //HEADER
                        LabelText labelText = new LabelText(resourceProvider.getStringResource(R.string.bolletta_entrata_patrimoniale), headerLabelStyle);
                        // startLabels takes the list and the header row and returns a builder.
                        // appendInfo adds the order's info with a space separator, and buildInfo
                        // turns the builder into the single string shown beside the send-date
                        // label.
                        StringBuilder sbuilder=SpanUtils.startLabels(labels,new DisposizioneLabelViewModel( labelText));
                        SpanUtils.appendInfo(disposizione,sbuilder," ");
                        String info= SpanUtils.buildInfo(disposizione,sbuilder);
                        labels.add(new DisposizioneLabelViewModel(
                                new LabelText(resourceProvider.getStringResource(R.string.obtemex_data_invio), labelStyle),
                                new LabelText(info, valueStyle)));

                        // The total comes from the order while the plain amount below comes from
                        // the reply, so both, either or neither may appear.
                        if (disposizione.getImporto() != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(
                                            resourceProvider.getStringResource(R.string.obtemex_importo_totale),
                                            labelStyle),
                                    new LabelText(SpanUtils.formatImporto(disposizione,disposizione.getImporto().getImporto()),valueStyle)));
                        }

                        if (response.getImporto() != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(
                                            resourceProvider.getStringResource(R.string.obtemex_importo),
                                            labelStyle),
                                    new LabelText(SpanUtils.formatImporto(disposizione,response.getImporto().getImporto()),valueStyle)));
                        }
                        // Commissions, expenses and stamp duties go to formatImporto directly,
                        // unlike the two amounts above, which are first unwrapped with
                        // getImporto().
                        if (response.getCommissioni() != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(
                                            resourceProvider.getStringResource(R.string.obtemex_commissioni),
                                            labelStyle),
                                    new LabelText(SpanUtils.formatImporto(disposizione,response.getCommissioni()),valueStyle)));
                        }
                        if (response.getSpese() != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(
                                            resourceProvider.getStringResource(R.string.obtemex_bolletta_spese),
                                            labelStyle),
                                    new LabelText(SpanUtils.formatImporto(disposizione,response.getSpese()),valueStyle)));
                        }
                        if (response.getBolli() != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(
                                            resourceProvider.getStringResource(R.string.obtemex_bolletta_bolli),
                                            labelStyle),
                                    new LabelText(SpanUtils.formatImporto(disposizione,response.getBolli()),valueStyle)));
                        }


                        // The label is resolved even when the account code is null and the row is
                        // skipped.
                        String labelForNumeroRapporto = resourceProvider.getStringResource(R.string.obtemex_bolletta_numeroRapporto);
                        String numeroRapporto = disposizione.getCodiceRapporto();

                        if (numeroRapporto != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(labelForNumeroRapporto, labelStyle),
                                    new LabelText(numeroRapporto, valueStyle)));
                        }

                        String labelForPagatore = resourceProvider.getStringResource(R.string.obtemex_bolletta_pagatore);
                        String pagatore = response.getPagatore();

                        if (response.getPagatore() != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(labelForPagatore, labelStyle),
                                    new LabelText(pagatore, valueStyle)));
                        }

                        String labelForBeneficiario = resourceProvider.getStringResource(R.string.obtemex_estero_beneficiario);
                        String beneficiario = response.getBeneficiario();

                        if (response.getBeneficiario() != null) {

                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(labelForBeneficiario, labelStyle),
                                    new LabelText(beneficiario, valueStyle)));
                        }

                        String labelForNumeroBolletta = resourceProvider.getStringResource(R.string.obtemex_bolletta_numeroBolletta);
                        String numeroBolletta = response.getNumeroBolletta();

                        if (response.getNumeroBolletta() != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(labelForNumeroBolletta, labelStyle),
                                    new LabelText(numeroBolletta, valueStyle)));
                        }


                        // For example, take a reply with only a due date and a note, for an order
                        // with no amount and no account code. It yields the send-date, due-date,
                        // note and status rows after whatever startLabels sets up.
                        if (response.getDataScadenza() != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(
                                            resourceProvider.getStringResource(R.string.obtemex_bolletta_dataScadenza),
                                            labelStyle),
                                    new LabelText(Utils.formatDate(response.getDataScadenza()), valueStyle)));
                        }

                        String labelForNote = resourceProvider.getStringResource(R.string.obtemex_bolletta_note);
                        String note = response.getNote();

                        if (note != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(labelForNote, labelStyle),
                                    new LabelText(note, valueStyle)));
                        }


                        // Added unconditionally, with text from getStatusLabel and colour from
                        // statusStyle, so every result ends with this row.
                        String stato = resourceProvider.getStringResource(R.string.obtemex_stato);
                        labels.add(new DisposizioneLabelViewModel(
                                new LabelText(stato, labelStyle),
                                new LabelText(resourceProvider.getStatusLabel(disposizione.getStatoCodice()), statusStyle)));

                        return new DettaglioContent(false, false, labels);
                    }
                });
    }

}
