/*
 * Turns one Skillo showcase disposition into a detail screen model. getDettaglioBonifico reads the
 * disposition's id and type and asks the DispositiveManager for the matching detail response. Each
 * emitted response is then mapped into a DettaglioContent holding an ordered list of label/value
 * rows. Row labels come from the LabelResolver, and values come from both the disposition and the
 * response. The send date row is always added, and every row after it appears only when its value
 * is non-null, so the list shrinks as data goes missing.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.dispositive.DettaglioVetrinaSkilloResponse;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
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
 * Fetches and combines all data required for showing the details screen for the
 * transaction title: "Skillo".
 */
public class VetrinaSkilloDelegates implements DettaglioProvider {

    /**
     * Source of the remote detail request. As a public field it is read at each call of
     * getDettaglioBonifico, so replacing it changes which manager later calls use.
     */
    public DispositiveManager dispositiveManager;
    /**
     * Resolves string resource ids into label texts. The mapping function reads it when each
     * response arrives, not when the Observable is created.
     */
    public LabelResolver resources;

    /**
     * Both collaborators are stored as given, with no null check, so a null manager only fails on
     * the first detail request.
     */
    public VetrinaSkilloDelegates(DispositiveManager dispositiveManager, LabelResolver resources) {
        this.dispositiveManager = dispositiveManager;
        this.resources = resources;
    }

    /**
     * Builds the request from the disposition id and the string form of its type, then converts
     * the response lazily through map, so no label work happens until the returned Observable
     * emits. A null type throws here, before any Observable exists, because toString is called
     * eagerly.
     */
    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
        String id = disposizione.getIdDisposizione();
        String tipo = disposizione.getTipo().toString();
        // Each response the manager emits yields one DettaglioContent, and errors from the manager
        // pass through map to the subscriber. An exception thrown inside call, such as from a null
        // disposition field, also reaches the subscriber as an error rather than as a partial
        // list.
        return dispositiveManager.recuperaDettaglioVetrinaSkillo(id, tipo)
                .map(new Func1<DettaglioVetrinaSkilloResponse, DettaglioContent>() {
                    // The disposition captured from the enclosing method supplies the date,
                    // status, total and account values. The response supplies the fees, the amount
                    // and the personal details.
                    @Override
                    public DettaglioContent call(final DettaglioVetrinaSkilloResponse dettaglioVetrinaSkilloResponse) {
                        //Output List
                        ArrayList<DisposizioneLabelViewModel> labels = new ArrayList<>();

                        //Label and value styles
                        TextStyle light = TextStyle.TextStyles.light;
                        // Every row below pairs a light LabelText for the label with a regular
                        // LabelText for the value. Only the title row uses a different style.
                        TextStyle regular = TextStyle.TextStyles.regular;
                        TextStyle.TextStyles.forStato(disposizione.getStatoCodice());


                        //First line: purchase title
                        //Static Styles
                        TextStyle styleGreyList = new TextStyle("Montserrat-Regular", 14, R.color.text__list_controllare, false);


                        // The title row uses its own grey list style. addFirstLabel receives the
                        // row list and returns a StringBuilder, and appendStatus and buildDate
                        // both receive that builder afterwards, so these three calls must stay in
                        // this order.
                        StringBuilder builderVetrinaStatusDate = SpanUtils.addFirstLabel(labels, new DisposizioneLabelViewModel(

                                new LabelText(resources.getStringResource(R.string.acquisto_vetrina), styleGreyList)));
                        // The status is appended with a single space as separator. The string
                        // returned by buildDate on the next line becomes the date row value.
                        SpanUtils.appendStatus(disposizione, builderVetrinaStatusDate, " ");
                        String data = SpanUtils.buildDate(disposizione, builderVetrinaStatusDate);
                        // The send date row has no null guard, so it is present in every result
                        // even when all other rows are skipped.
                        labels.add(new DisposizioneLabelViewModel(
                                new LabelText(resources.getStringResource(R.string.obtemex_data_invio), light),
                                new LabelText(data, regular)
                        ));


                        //Importo Totale
                        if(disposizione.getImporto()!=null){
                            // The total comes from the disposition, not the response, and is
                            // unwrapped through its inner getImporto before formatting. Only the
                            // outer object is null-checked here.
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(resources.getStringResource(R.string.obtemex_importo_totale), light),
                                    new LabelText(SpanUtils.formatAmount(disposizione, disposizione.getImporto().getImporto()), regular)
                            ));
                        }

                        //Other Details
                        if(dettaglioVetrinaSkilloResponse.getCommissioni()!=null){
                            // Fees are passed to formatAmount directly, with no inner unwrap as
                            // for the amounts. Example: a response with fees present and amount
                            // null shows the fees row and skips the amount row below.
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(resources.getStringResource(R.string.obtemex_commissioni), light),
                                    new LabelText(SpanUtils.formatAmount(disposizione, dettaglioVetrinaSkilloResponse.getCommissioni()), regular)
                            ));
                        }

                        // The response amount uses a separate label from the total above, so a
                        // screen can show both rows, one of them, or neither.
                        if(dettaglioVetrinaSkilloResponse.getImporto()!= null){
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(resources.getStringResource(R.string.obtemex_importo), light),
                                    new LabelText(SpanUtils.formatAmount(disposizione, dettaglioVetrinaSkilloResponse.getImporto().getImporto()), regular)
                            ));
                        }
                        // Each label text is resolved before its null check, so the resource
                        // lookup runs even for rows that end up skipped. This row takes the
                        // account code stored on the disposition.
                        String labelNumeroRapporto = resources.getStringResource(R.string.obtemex_bolletta_numeroRapporto);
                        if(disposizione.getCodiceRapporto()!=null){
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(labelNumeroRapporto, light),
                                    new LabelText(disposizione.getCodiceRapporto(), regular)
                            ));
                        }


                        // From here on, each row maps one response field to one label in a fixed
                        // order: nome, cognome, codice fiscale, indirizzo, cap, localita,
                        // provincia, email, licenza and tipo intervento. A null field drops only
                        // its own row and leaves the others in place.
                        String labelNome = resources.getStringResource(R.string.obtemex_skillo_nome);
                        if (dettaglioVetrinaSkilloResponse.getNome() != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(labelNome, light),
                                    new LabelText(dettaglioVetrinaSkilloResponse.getNome(), regular)
                            ));
                        }
                        String labelCognome = resources.getStringResource(R.string.obtemex_skillo_cognome);
                        if (dettaglioVetrinaSkilloResponse.getCognome() != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(labelCognome, light),
                                    new LabelText(dettaglioVetrinaSkilloResponse.getCognome(), regular)
                            ));
                        }
                        String labelCodiceFiscale = resources.getStringResource(R.string.obtemex_skillo_codice_fiscale);
                        if (dettaglioVetrinaSkilloResponse.getCodiceFiscale() != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(labelCodiceFiscale, light),
                                    new LabelText(dettaglioVetrinaSkilloResponse.getCodiceFiscale(), regular)
                            ));
                        }
                        String labelIndirizzo = resources.getStringResource(R.string.obtemex_skillo_indirizzo);
                        if (dettaglioVetrinaSkilloResponse.getIndirizzo() != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(labelIndirizzo, light),
                                    new LabelText(dettaglioVetrinaSkilloResponse.getIndirizzo(), regular)
                            ));
                        }
                        String labelCap = resources.getStringResource(R.string.obtemex_skillo_cap);
                        if (dettaglioVetrinaSkilloResponse.getCap() != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(labelCap, light),
                                    new LabelText(dettaglioVetrinaSkilloResponse.getCap(), regular)
                            ));
                        }
                        String labelLocalita = resources.getStringResource(R.string.obtemex_skillo_localita);
                        if (dettaglioVetrinaSkilloResponse.getLocalita() != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(labelLocalita, light),
                                    new LabelText(dettaglioVetrinaSkilloResponse.getLocalita(), regular)
                            ));
                        }
                        String labelProvincia = resources.getStringResource(R.string.obtemex_skillo_provincia);
                        if (dettaglioVetrinaSkilloResponse.getProvincia() != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(labelProvincia, light),
                                    new LabelText(dettaglioVetrinaSkilloResponse.getProvincia(), regular)
                            ));
                        }
                        String labelEmail = resources.getStringResource(R.string.obtemex_skillo_email);
                        if (dettaglioVetrinaSkilloResponse.getEmail() != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(labelEmail, light),
                                    new LabelText(dettaglioVetrinaSkilloResponse.getEmail(), regular)
                            ));
                        }
                        String labelLicenza = resources.getStringResource(R.string.obtemex_skillo_licenza);
                        if (dettaglioVetrinaSkilloResponse.getLicenza() != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(labelLicenza, light),
                                    new LabelText(dettaglioVetrinaSkilloResponse.getLicenza(), regular)
                            ));
                        }
                        String labelTipoIntervento = resources.getStringResource(R.string.obtemex_skillo_tipo_intervento);
                        if (dettaglioVetrinaSkilloResponse.getTipoIntervento() != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(labelTipoIntervento, light),
                                    new LabelText(dettaglioVetrinaSkilloResponse.getTipoIntervento(), regular)
                            ));
                        }
                        // Rows keep the order in which they were added to the ArrayList. The list
                        // holds at least the date row, and with every value present it gains
                        // fourteen more conditional rows. Both boolean arguments are false on
                        // every call.
                        return new DettaglioContent(false, false, labels);
                    }

                });
    }
}
