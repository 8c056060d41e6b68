/*
 * Builds the detail for a vetrina purchase as a sectioned list of rows. getDettaglioBonifico
 * fetches the detail by id and operation code, then maps the response into headings and
 * label/value rows in a fixed order. That order is: transaction heading, type and send date,
 * rapporto, buyer data, status, ordered-article summary, subscriber data. Single-argument
 * DisposizioneLabelViewModel entries act as label-only headings or titles. The buyer and
 * subscriber sections share the same captions. Most rows are skipped when their value is null, and
 * both result flags are false.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.dispositive.Articolo;
import it.bps.scrigno.entities.dispositive.DettaglioVetrinaMondadoriResponse;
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
 * Classe che crea il dettaglio di un acquisto in vetrina.
 */
public class VetrinaMondadoriDelegates implements DettaglioProvider {

    /**
     * Source of the detail Observable, read when getDettaglioBonifico is called.
     */
    public DispositiveManager dispositiveManager;
    /**
     * Resolves every caption and the status text inside the map function.
     */
    public LabelResolver resources;

    public VetrinaMondadoriDelegates(DispositiveManager dispositiveManager, LabelResolver resources) {
        this.dispositiveManager = dispositiveManager;
        this.resources = resources;
    }

    /**
     * Rows are appended in display order inside map. A null anagrafica or article array makes the
     * function throw, and RxJava delivers that exception as onError.
     */
    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
        String idDisposizione = disposizione.getIdDisposizione();
        // The type's string form is the operation code sent with the id.
        String codOperazione = disposizione.getTipo().toString();

        return dispositiveManager.recuperaDettaglioVetrinaMondadori(idDisposizione, codOperazione)
                .map(new Func1<DettaglioVetrinaMondadoriResponse, DettaglioContent>() {
                    @Override
                    public DettaglioContent call(DettaglioVetrinaMondadoriResponse response) {
                        ArrayList<DisposizioneLabelViewModel> models = new ArrayList<>();

                        TextStyle styleLight = TextStyle.TextStyles.light;
                        TextStyle styleRegular = TextStyle.TextStyles.regular;
                        TextStyle styleStato = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());


                        // Heading style, shared by the section headings and the type label.
                        TextStyle styleTipo = new TextStyle("Montserrat-Regular", 14, R.color.text__list_controllare, false);

                        // A single-argument model is a label-only row. The transaction heading
                        // goes in first, so it precedes the model that addFirstLabel adds next.
                        LabelText label = new LabelText(resources.getStringResource(R.string.dati_transazione), styleTipo);
                        models.add(new DisposizioneLabelViewModel(label));

                        // Inzio boby del dettaglio
                        String tipo = resources.getStringResource(R.string.acquisto_vetrina);
                        LabelText tipoLabelText = new LabelText(tipo, styleTipo);
                        // addFirstLabel returns the builder that appendDisposizione fills and
                        // buildText reads, so the three calls must keep this order.
                        StringBuilder mBuilder = SpanUtils.addFirstLabel(models, new DisposizioneLabelViewModel(tipoLabelText));

                        SpanUtils.appendDisposizione(disposizione, mBuilder, " ");

                        // The built text becomes the value shown beside the data-invio label.
                        String value = SpanUtils.buildText(disposizione, mBuilder);

                        String labelDataInvio = resources.getStringResource(R.string.obtemex_data_invio);
                        LabelText dataInvioLabelText = new LabelText(labelDataInvio, styleLight);
                        LabelText dataInvioText = new LabelText(value, styleRegular);

                        models.add(new DisposizioneLabelViewModel(dataInvioLabelText, dataInvioText));


                        // recuperiamo il label del rapporto direttamente dalla disposizione
                        String labelRapporto = resources.getStringResource(R.string.obtemex_bolletta_numeroRapporto);
                        // The rapporto comes from codiceRapporto; the row is skipped when it is
                        // null.
                        String rapporto = disposizione.getCodiceRapporto();
                        if (rapporto != null) {
                            LabelText rapportoLabelText = new LabelText(labelRapporto, styleLight);
                            LabelText rapportoValueText = new LabelText(rapporto, styleRegular);
                            models.add(new DisposizioneLabelViewModel(rapportoLabelText, rapportoValueText));
                        }

                        // Dati anagrafici utente
                        String labelNomeUtente = resources.getStringResource(R.string.obtemex_skillo_nome);
                        // Buyer fields are each optional. Their captions are resolved even when a
                        // value is null because the subscriber section below reuses them.
                        String nomeUtente = response.getAnagraficaUtente().getNome();
                        if (nomeUtente != null) {
                            LabelText nomeUtenteLabelText = new LabelText(labelNomeUtente, styleLight);
                            LabelText nomeUtenteValueText = new LabelText(nomeUtente, styleRegular);
                            models.add(new DisposizioneLabelViewModel(nomeUtenteLabelText, nomeUtenteValueText));
                        }

                        String labelCognomeUtente = resources.getStringResource(R.string.obtemex_skillo_cognome);
                        String cognomeUtente = response.getAnagraficaUtente().getCognome();
                        if (cognomeUtente != null) {
                            LabelText cognomeUtenteLabelText = new LabelText(labelCognomeUtente, styleLight);
                            LabelText cognomeUtenteValueText = new LabelText(cognomeUtente, styleRegular);
                            models.add(new DisposizioneLabelViewModel(cognomeUtenteLabelText, cognomeUtenteValueText));
                        }

                        String labelIndirizzoUtente = resources.getStringResource(R.string.obtemex_skillo_indirizzo);
                        String indirizzoUtente = response.getAnagraficaUtente().getIndirizzo();
                        if (indirizzoUtente != null) {
                            LabelText indirizzoUtenteLabelText = new LabelText(labelIndirizzoUtente, styleLight);
                            LabelText indirizzoUtenteValueText = new LabelText(indirizzoUtente, styleRegular);
                            models.add(new DisposizioneLabelViewModel(indirizzoUtenteLabelText, indirizzoUtenteValueText));
                        }

                        String labelCittUtente = resources.getStringResource(R.string.obtemex_speeks1_citta);
                        String cittUtente = response.getAnagraficaUtente().getCitta();
                        if (cittUtente != null) {
                            LabelText cittUtenteLabelText = new LabelText(labelCittUtente, styleLight);
                            LabelText cittUtenteValueText = new LabelText(cittUtente, styleRegular);
                            models.add(new DisposizioneLabelViewModel(cittUtenteLabelText, cittUtenteValueText));
                        }

                        String labelCapUtente = resources.getStringResource(R.string.obtemex_skillo_cap);
                        // The cap is converted with toString without a null test, so getCap() must
                        // be non-null and the cap row is always added.
                        String capUtente = response.getAnagraficaUtente().getCap().toString();
                        LabelText capUtenteLabelText = new LabelText(labelCapUtente, styleLight);
                        LabelText capUtenteValueText = new LabelText(capUtente, styleRegular);
                        models.add(new DisposizioneLabelViewModel(capUtenteLabelText, capUtenteValueText));

                        String labelProvinciaUtente = resources.getStringResource(R.string.obtemex_skillo_provincia);
                        String provinciaUtente = response.getAnagraficaUtente().getProvincia();
                        if (provinciaUtente != null) {
                            LabelText provinciaUtenteLabelText = new LabelText(labelProvinciaUtente, styleLight);
                            LabelText provinciaUtenteValueText = new LabelText(provinciaUtente, styleRegular);
                            models.add(new DisposizioneLabelViewModel(provinciaUtenteLabelText, provinciaUtenteValueText));
                        }

                        // The status row sits between the buyer data and the article summary, not
                        // at the end of the list.
                        String labelSkillaStato = resources.getStringResource(R.string.obtemex_stato);
                        LabelText statoLabelText = new LabelText(labelSkillaStato, styleLight);
                        String skillaStato = resources.getStatusLabel(disposizione.getStatoCodice());
                        LabelText skillaStatoText = new LabelText(skillaStato, styleStato);
                        models.add(new DisposizioneLabelViewModel(statoLabelText, skillaStatoText));

                        // riepilogo articoli
                        String labelSpeeksOdine = resources.getStringResource(R.string.obtemex_speeks1_esercente);
                        // Captions are resolved once and reused for every article in the loop.
                        String labelSpeeksPrezzoSpeciale = resources.getStringResource(R.string.obtemex_speeks1_prezzo_speciale);
                        String labelSpeeksNumeri = resources.getStringResource(R.string.obtemex_speeks1_numeri);

                        Articolo[] articoli = response.getArticoli();

                        // The ordered-articles heading is added even when the array is empty.
                        LabelText riepilogoOrdineLabelText = new LabelText(resources.getStringResource(R.string.articoli_ordinati), styleTipo);
                        models.add(new DisposizioneLabelViewModel(riepilogoOrdineLabelText));

                        // The esercente row comes only from the first article. Example: three
                        // articles give one esercente row, read from articoli[0], followed by the
                        // per-article rows.
                        if (articoli.length > 0) {
                            LabelText esercenteLabelText = new LabelText(labelSpeeksOdine, styleLight);
                            LabelText esercenteValueText = new LabelText(articoli[0].getEsercente(), styleRegular);
                            models.add(new DisposizioneLabelViewModel(esercenteLabelText, esercenteValueText));
                        }

                        // Null entries are skipped. Each other article gives up to three rows: its
                        // title as a label-only row, then numeri, then the special price. Example:
                        // an article with a title and price but no numeri adds two rows.
                        for (Articolo articolo : articoli) {
                            if (articolo != null) {
                                if (articolo.getTitolo() != null) {
                                    LabelText titoloValueText = new LabelText(articolo.getTitolo(), styleRegular);
                                    models.add(new DisposizioneLabelViewModel(titoloValueText));
                                }
                                if (articolo.getNumeri() != null) {
                                    LabelText labelSpeeksNumeriLabelText = new LabelText(labelSpeeksNumeri, styleLight);
                                    LabelText labelSpeeksNumeriValueText = new LabelText(articolo.getNumeri(), styleRegular);
                                    models.add(new DisposizioneLabelViewModel(labelSpeeksNumeriLabelText, labelSpeeksNumeriValueText));
                                }
                                if (articolo.getPrezzoSpeciale() != null) {
                                    LabelText labelSpeeksPrezzoSpecialeLabelText = new LabelText(labelSpeeksPrezzoSpeciale, styleLight);
                                    // The price is formatted with its own currency, not through
                                    // the disposizione-aware SpanUtils formatter.
                                    String prezzoSpeciale = Utils.formatImportoConDivisa(articolo.getPrezzoSpeciale().getImporto(), articolo.getPrezzoSpeciale().getDivisa());
                                    LabelText prezzoSpecialeValueText = new LabelText(prezzoSpeciale, styleRegular);
                                    models.add(new DisposizioneLabelViewModel(labelSpeeksPrezzoSpecialeLabelText, prezzoSpecialeValueText));
                                }
                            }
                        }

                        // Dati anagrafici abbonato
                        LabelText labelDatiAbbonato = new LabelText(resources.getStringResource(R.string.dati_abbonato), styleTipo);
                        // Heading for the subscriber section, followed by the same fields as the
                        // buyer section and shown under the same captions.
                        models.add(new DisposizioneLabelViewModel(labelDatiAbbonato));

                        // The buyer captions resolved above are reused, so the two sections read
                        // identically apart from their values.
                        String nomeAbbonato = response.getAnagraficaAbbonato().getNome();
                        if (nomeAbbonato != null) {
                            LabelText nomeAbbonatoLabelText = new LabelText(labelNomeUtente, styleLight);
                            LabelText nomeAbbonatoValueText = new LabelText(nomeAbbonato, styleRegular);
                            models.add(new DisposizioneLabelViewModel(nomeAbbonatoLabelText, nomeAbbonatoValueText));
                        }

                        String cognomeAbbonato = response.getAnagraficaAbbonato().getCognome();
                        if (cognomeAbbonato != null) {
                            LabelText cognomeAbbonatoLabelText = new LabelText(labelCognomeUtente, styleLight);
                            LabelText cognomeAbbonatoValueText = new LabelText(cognomeAbbonato, styleRegular);
                            models.add(new DisposizioneLabelViewModel(cognomeAbbonatoLabelText, cognomeAbbonatoValueText));
                        }

                        String indirizzoAbbonato = response.getAnagraficaAbbonato().getIndirizzo();
                        if (indirizzoAbbonato != null) {
                            LabelText indirizzoAbbonatoLabelText = new LabelText(labelIndirizzoUtente, styleLight);
                            LabelText indirizzoAbbonatoValueText = new LabelText(indirizzoAbbonato, styleRegular);
                            models.add(new DisposizioneLabelViewModel(indirizzoAbbonatoLabelText, indirizzoAbbonatoValueText));
                        }

                        String cittaAbbonato = response.getAnagraficaAbbonato().getCitta();
                        if (cittaAbbonato != null) {
                            LabelText cittaAbbonatoLabelText = new LabelText(labelCittUtente, styleLight);
                            LabelText cittaAbbonatoValueText = new LabelText(cittaAbbonato, styleRegular);
                            models.add(new DisposizioneLabelViewModel(cittaAbbonatoLabelText, cittaAbbonatoValueText));
                        }

                        // Built with toString on getCap(), so getCap() must be non-null to get
                        // this far.
                        String capAbbonato = response.getAnagraficaAbbonato().getCap().toString();
                        if (capAbbonato != null) {
                            LabelText capAbbonatoLabelText = new LabelText(labelCapUtente, styleLight);
                            LabelText capAbbonatoValueText = new LabelText(capAbbonato, styleRegular);
                            models.add(new DisposizioneLabelViewModel(capAbbonatoLabelText, capAbbonatoValueText));
                        }

                        String provinciaAbbonato = response.getAnagraficaAbbonato().getProvincia();
                        // Resolved again from the same resource id as labelProvinciaUtente, so the
                        // caption text matches the buyer's.
                        String labelProvinciaAbbonato = resources.getStringResource(R.string.obtemex_skillo_provincia);
                        if (provinciaAbbonato != null) {
                            LabelText provinciaAbbonatoLabelText = new LabelText(labelProvinciaAbbonato, styleLight);
                            LabelText provinciaAbbonatoValueText = new LabelText(provinciaAbbonato, styleRegular);
                            models.add(new DisposizioneLabelViewModel(provinciaAbbonatoLabelText, provinciaAbbonatoValueText));
                        }

                        // Fixed false; the response is not consulted for this flag.
                        boolean isBonificoVisible = false;

                        // Both flags false, as in the pay-TV delegate.
                        return new DettaglioContent(false, isBonificoVisible, models);
                    }
                });
    }

}
