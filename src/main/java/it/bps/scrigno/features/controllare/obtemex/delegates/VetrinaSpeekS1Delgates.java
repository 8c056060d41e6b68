/*
 * Turns one SpeekS1 showcase disposition into a detail screen model in the same way as the Skillo
 * delegate, but with a wider set of response fields. getDettaglioBonifico requests the detail by
 * the disposition's id and type, then maps each emitted response into a DettaglioContent of
 * label/value rows. The presence of a PEC address decides which of two tax code labels is used, so
 * one response field drives both a label choice and its own row. The date row is always added, and
 * every row after it depends on a non-null value.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.dispositive.DettaglioVetrinaSpeekS1Response;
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
 * transaction title: "SpeekS1".
 */
public class VetrinaSpeekS1Delgates implements DettaglioProvider {

    /**
     * Supplies the SpeekS1 detail request. As a public field it is read at each call of
     * getDettaglioBonifico.
     */
    public DispositiveManager dispositiveManager;
    /**
     * Turns string resource ids into label text, including several ids shared with the Skillo
     * screen.
     */
    public LabelResolver resources;

    /**
     * Stores both collaborators without checks, so a null argument only surfaces later, when a
     * request or a label lookup is made.
     */
    public VetrinaSpeekS1Delgates(DispositiveManager dispositiveManager, LabelResolver resources) {
        this.dispositiveManager = dispositiveManager;
        this.resources = resources;
    }

    /**
     * The type is turned into text eagerly, so a null type throws here rather than through the
     * returned Observable. Everything inside map runs only when the manager emits.
     */
    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
        String id = disposizione.getIdDisposizione();
        String tipo = disposizione.getTipo().toString();
        // map yields one DettaglioContent per response. An exception thrown while building the
        // rows reaches the subscriber as an error instead of a partial list.
        return dispositiveManager.recuperaDettaglioVetrinaSpeekS1(id, tipo).map(new Func1<DettaglioVetrinaSpeekS1Response, DettaglioContent>() {
            // The captured disposition supplies the date, status, total and account code, and the
            // response supplies everything else.
            @Override
            public DettaglioContent call(DettaglioVetrinaSpeekS1Response dettaglioVetrinaSpeekS1Response) {
                //Output List
                ArrayList<DisposizioneLabelViewModel> labels = new ArrayList<>();

                //Label and value styles
                TextStyle light = TextStyle.TextStyles.light;
                TextStyle regular = TextStyle.TextStyles.regular;

                //A PEC address selects the S1 tax code label
                boolean isS1 = dettaglioVetrinaSpeekS1Response.getIndirizzoPec()!=null;

                //First line: purchase title
                //Static Styles
                TextStyle styleGreyList = new TextStyle("Montserrat-Regular", 14, R.color.text__list_controllare, false);


                // The title row uses its own grey style. The StringBuilder returned by
                // addFirstLabel is the shared buffer that appendStatus and buildDate receive next,
                // so these three calls must stay in order.
                StringBuilder builderVetrinaStatusDate = SpanUtils.addFirstLabel(labels, new DisposizioneLabelViewModel(

                        new LabelText(resources.getStringResource(R.string.acquisto_vetrina), styleGreyList)));
                SpanUtils.appendStatus(disposizione, builderVetrinaStatusDate, " ");
                String data = SpanUtils.buildDate(disposizione, builderVetrinaStatusDate);
                // The send date row is added without a null guard and is present in every result.
                labels.add(new DisposizioneLabelViewModel(
                        new LabelText(resources.getStringResource(R.string.obtemex_data_invio), light),
                        new LabelText(data, regular)
                ));


                //Importo Totale
                if(disposizione.getImporto()!=null){
                    // The total is taken from the disposition and unwrapped through its inner
                    // getImporto. Only the outer object is checked for null.
                    labels.add(new DisposizioneLabelViewModel(
                            new LabelText(resources.getStringResource(R.string.obtemex_importo_totale), light),
                            new LabelText(SpanUtils.formatAmount(disposizione, disposizione.getImporto().getImporto()), regular)
                    ));
                }

                //Other Details
                if(dettaglioVetrinaSpeekS1Response.getImporto()!= null){
                    // Here the response amount comes before the fees, the reverse of the Skillo
                    // screen, so the two screens order the same kind of data differently.
                    labels.add(new DisposizioneLabelViewModel(
                            new LabelText(resources.getStringResource(R.string.obtemex_importo), light),
                            new LabelText(SpanUtils.formatAmount(disposizione, dettaglioVetrinaSpeekS1Response.getImporto().getImporto()), regular)
                    ));
                }

                // Fees are formatted directly without an inner unwrap, and a null fees field drops
                // only this row.
                if(dettaglioVetrinaSpeekS1Response.getCommissioni()!= null){
                    labels.add(new DisposizioneLabelViewModel(
                            new LabelText(resources.getStringResource(R.string.obtemex_commissioni), light),
                            new LabelText(SpanUtils.formatAmount(disposizione, dettaglioVetrinaSpeekS1Response.getCommissioni()), regular)
                    ));
                }

                // The account code row is filled from the disposition. Its label is looked up even
                // when the row is skipped.
                String labelNumeroRapporto = resources.getStringResource(R.string.obtemex_bolletta_numeroRapporto);
                if(disposizione.getCodiceRapporto()!=null){
                    labels.add(new DisposizioneLabelViewModel(
                            new LabelText(labelNumeroRapporto, light),
                            new LabelText(disposizione.getCodiceRapporto(), regular)
                    ));
                }


                // The nome and cognome labels reuse the Skillo resource ids, so changing those
                // strings changes both screens.
                String labelNome = resources.getStringResource(R.string.obtemex_skillo_nome);
                if (dettaglioVetrinaSpeekS1Response.getNome() != null) {
                    labels.add(new DisposizioneLabelViewModel(
                            new LabelText(labelNome, light),
                            new LabelText(dettaglioVetrinaSpeekS1Response.getNome(), regular)
                    ));
                }
                String labelCognome = resources.getStringResource(R.string.obtemex_skillo_cognome);
                if (dettaglioVetrinaSpeekS1Response.getCognome() != null) {
                    labels.add(new DisposizioneLabelViewModel(
                            new LabelText(labelCognome, light),
                            new LabelText(dettaglioVetrinaSpeekS1Response.getCognome(), regular)
                    ));
                }
                // Each of the company name row, the name rows before it and the tax code row after
                // it is independent. A response may therefore show a person, a company, both, or
                // neither.
                String labelRagioneSociale = resources.getStringResource(R.string.obtemex_speeks1_ragione_sociale);
                if (dettaglioVetrinaSpeekS1Response.getRagioneSociale() != null) {
                    labels.add(new DisposizioneLabelViewModel(
                            new LabelText(labelRagioneSociale, light),
                            new LabelText(dettaglioVetrinaSpeekS1Response.getRagioneSociale(), regular)
                    ));
                }
                // The label is chosen whether or not a tax code is present. Example: with PEC and
                // codFiscPIva both set, the row shows the S1 label with that value. With PEC null
                // and codFiscPIva set, it shows the S2 label. With codFiscPIva null, no row is
                // added, whichever label was picked.
                String labelCodFisc = isS1 ?
                        resources.getStringResource(R.string.obtemex_speek_codfisc_s1):
                        resources.getStringResource(R.string.obtemex_speek_codfisc_s2);
                if (dettaglioVetrinaSpeekS1Response.getCodFiscPIva()!= null) {
                    labels.add(new DisposizioneLabelViewModel(
                            new LabelText(labelCodFisc, light),
                            new LabelText(dettaglioVetrinaSpeekS1Response.getCodFiscPIva(), regular)
                    ));
                }
                // Address, postal code, locality and province reuse the Skillo label ids, while
                // the nazione row after them uses its own SpeekS1 id.
                String labelIndirizzo = resources.getStringResource(R.string.obtemex_skillo_indirizzo);
                if (dettaglioVetrinaSpeekS1Response.getIndirizzo()!= null) {
                    labels.add(new DisposizioneLabelViewModel(
                            new LabelText(labelIndirizzo, light),
                            new LabelText(dettaglioVetrinaSpeekS1Response.getIndirizzo(), regular)
                    ));
                }
                String labelCap = resources.getStringResource(R.string.obtemex_skillo_cap);
                if (dettaglioVetrinaSpeekS1Response.getCap()!= null) {
                    labels.add(new DisposizioneLabelViewModel(
                            new LabelText(labelCap, light),
                            new LabelText(dettaglioVetrinaSpeekS1Response.getCap(), regular)
                    ));
                }
                String labelLocalita = resources.getStringResource(R.string.obtemex_skillo_localita);
                if (dettaglioVetrinaSpeekS1Response.getLocalita()!= null) {
                    labels.add(new DisposizioneLabelViewModel(
                            new LabelText(labelLocalita, light),
                            new LabelText(dettaglioVetrinaSpeekS1Response.getLocalita(), regular)
                    ));
                }
                String labelProvincia = resources.getStringResource(R.string.obtemex_skillo_provincia);
                if (dettaglioVetrinaSpeekS1Response.getProvincia()!= null) {
                    labels.add(new DisposizioneLabelViewModel(
                            new LabelText(labelProvincia, light),
                            new LabelText(dettaglioVetrinaSpeekS1Response.getProvincia(), regular)
                    ));
                }
                String labelNazione = resources.getStringResource(R.string.obtemex_speeks1_nazione);
                if (dettaglioVetrinaSpeekS1Response.getNazione()!= null) {
                    labels.add(new DisposizioneLabelViewModel(
                            new LabelText(labelNazione, light),
                            new LabelText(dettaglioVetrinaSpeekS1Response.getNazione(), regular)
                    ));
                }
                // Email reuses the Skillo id, while the PEC and recipient code rows that follow
                // are specific to this screen.
                String labelEmail = resources.getStringResource(R.string.obtemex_skillo_email);
                if (dettaglioVetrinaSpeekS1Response.getEmail()!= null) {
                    labels.add(new DisposizioneLabelViewModel(
                            new LabelText(labelEmail, light),
                            new LabelText(dettaglioVetrinaSpeekS1Response.getEmail(), regular)
                    ));
                }
                // The same PEC field that set isS1 is shown here as its own row, so a PEC row
                // never appears alongside the S2 tax code label.
                String labelPec = resources.getStringResource(R.string.obtemex_speeks1_pec);
                if (dettaglioVetrinaSpeekS1Response.getIndirizzoPec()!= null) {
                    labels.add(new DisposizioneLabelViewModel(
                            new LabelText(labelPec, light),
                            new LabelText(dettaglioVetrinaSpeekS1Response.getIndirizzoPec(), regular)
                    ));
                }
                String labelCodiceDestinatario = resources.getStringResource(R.string.obtemex_speeks1_codice_destinatario);
                if (dettaglioVetrinaSpeekS1Response.getCodDestinatario()!= null) {
                    labels.add(new DisposizioneLabelViewModel(
                            new LabelText(labelCodiceDestinatario, light),
                            new LabelText(dettaglioVetrinaSpeekS1Response.getCodDestinatario(), regular)
                    ));
                }
                // Licenza here uses the SpeekS1 resource id rather than the Skillo one.
                String labelLicenza = resources.getStringResource(R.string.obtemex_speeks1_licenza);
                if (dettaglioVetrinaSpeekS1Response.getLicenza()!= null) {
                    labels.add(new DisposizioneLabelViewModel(
                            new LabelText(labelLicenza, light),
                            new LabelText(dettaglioVetrinaSpeekS1Response.getLicenza(), regular)
                    ));
                }
                String labelProdottoAcquistato = resources.getStringResource(R.string.obtemex_speeks1_prodotto_acquistato);
                if (dettaglioVetrinaSpeekS1Response.getProdottoAcquistato()!= null) {
                    labels.add(new DisposizioneLabelViewModel(
                            new LabelText(labelProdottoAcquistato, light),
                            new LabelText(dettaglioVetrinaSpeekS1Response.getProdottoAcquistato(), regular)
                    ));
                }

                // Rows keep the order in which they were added. Beyond the date row, up to
                // eighteen conditional rows can appear when every value is present. Both boolean
                // arguments are false.
                return new DettaglioContent(false, false, labels);
            }
        });
    }
}
