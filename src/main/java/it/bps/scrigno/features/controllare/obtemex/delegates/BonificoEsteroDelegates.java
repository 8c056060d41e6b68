/*
 * Builds the detail view for a foreign bank transfer order. The manager fetches the transfer
 * detail by order id and type, and the mapping function combines that response with the order's
 * own fields into an ordered list of label/value rows. Each row pairs a localized label in the
 * light style with a value in the regular style, except the final status row, whose value style
 * depends on the status code. Most rows appear only when their source value is present, so the row
 * count varies from one response to the next.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.StatoDisposizione;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoEsteroresponse;
import it.bps.scrigno.entities.dispositive.Importo;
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
 * Serves as the DettaglioProvider for foreign transfers. It holds only the two collaborators
 * passed to the constructor and keeps no per-call state, so one instance can serve many orders.
 */
public class BonificoEsteroDelegates implements DettaglioProvider {
    /**
     * Supplies the remote transfer detail; its Observable drives the whole mapping below.
     */
    public DispositiveManager dispositiveManager;
    /**
     * Turns string resource ids and status codes into display text for every label and for the
     * status value.
     */
    public  LabelResolver stringProvider;

    public BonificoEsteroDelegates( DispositiveManager dispositiveManager, LabelResolver stringProvider) {
        this.dispositiveManager = dispositiveManager;
        this.stringProvider = stringProvider;
    }

    /**
     * The work happens inside map, which runs once for each response the manager emits. Errors
     * from the fetch reach subscribers unchanged, and in RxJava an exception thrown inside call is
     * delivered to subscribers as onError.
     */
    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(final Disposizione disposizione) {
        // The fetch is keyed on the order id and the string form of its type. The parameter is
        // final so the anonymous Func1 below can read it.
        return dispositiveManager.recuperaDettaglioBonificoEstero(disposizione.getIdDisposizione(), disposizione.getTipo().toString())
                .map(new Func1<DettaglioBonificoEsteroresponse, DettaglioContent>() {
                    @Override
                    public DettaglioContent call(final DettaglioBonificoEsteroresponse bonificoEsteroresponse) {
                        // Rows are shown in insertion order, and every step below appends, so
                        // moving a block changes where that row appears on screen.
                        ArrayList<DisposizioneLabelViewModel> result = new ArrayList<>();

                        TextStyle.TextStyles styles = null;

                        TextStyle light = styles.light;
                        TextStyle regular = styles.regular;
                        // Resolved from the order's status code and used only for the value of the
                        // last row, the status row.
                        TextStyle dettaglioTitle = styles.forStato(disposizione.getStatoCodice());
                        // Header style: the named font at size 14 with the list text color
                        // resource and the false flag.
                        TextStyle typeTitle = new TextStyle( "Montserrat-Regular",  14,R.color.text__list_controllare, false) ;

                        // adds the type header and returns the builder used for the sending date
                        StringBuilder builder = SpanUtils.addAndNewBuilder(result, new DisposizioneLabelViewModel(new LabelText( stringProvider.getStringResource(R.string.obtemex_type_bonifico_estero),  typeTitle)));

                        // The sending date is written into the builder that the header step
                        // returned, after a single space separator. finishDataInvio must come
                        // next, because it turns that builder into the string for the date row.
                        SpanUtils.appendDataInvio(disposizione, builder, " ");
                        String dataInvio = SpanUtils.finishDataInvio(disposizione, builder);
                        String label =  stringProvider.getStringResource(R.string.obtemex_data_invio);
                        result.add(new DisposizioneLabelViewModel(new LabelText( label , light), new LabelText( dataInvio , regular)));

                        // The date is formatted before the null check, but the row is added only
                        // when the raw execution date exists.
                        String dataEsecuzione = Utils.formatData(bonificoEsteroresponse.getDataEsecuzione());
                        String labelDataEsecuzione =  stringProvider.getStringResource(R.string.bonifico_label_data_esecuzione);
                        if(bonificoEsteroresponse.getDataEsecuzione() != null)
                            result.add(new DisposizioneLabelViewModel(new LabelText( labelDataEsecuzione , light), new LabelText( dataEsecuzione , regular)));

                        // The total is formatted with the currency carried by the same Importo
                        // object, so mixed currencies across rows are shown as received.
                        if(bonificoEsteroresponse.getImportoTotale() != null) {
                            String importoTotale = stringProvider.getStringResource(R.string.obtemex_importo_totale);
                            result.add(new DisposizioneLabelViewModel(new LabelText(importoTotale, light), new LabelText(Utils.formatImporto(bonificoEsteroresponse.getImportoTotale().getImporto(), bonificoEsteroresponse.getImportoTotale().getDivisa()), regular)));
                        }

                        // The plain amount row uses the F24 amount label resource, not a
                        // transfer-specific one.
                        if(bonificoEsteroresponse.getImporto() != null) {
                            String importoF24 = stringProvider.getStringResource(R.string.obtemex_f24_importo);
                            result.add(new DisposizioneLabelViewModel(new LabelText(importoF24, light), new LabelText(Utils.formatImporto(bonificoEsteroresponse.getImporto().getImporto(), bonificoEsteroresponse.getImporto().getDivisa()), regular)));

                        }

                        // Fees are shown in their own currency, taken from the Importo object.
                        if(bonificoEsteroresponse.getCommissioni() != null) {
                            String commissiniLabel = stringProvider.getStringResource(R.string.obtemex_estero_commissioni);
                            Importo commissioni = bonificoEsteroresponse.getCommissioni();
                            if (commissioni != null)
                                result.add(new DisposizioneLabelViewModel(new LabelText( commissiniLabel , light), new LabelText( Utils.formatImporto(commissioni.getImporto(), commissioni.getDivisa()) , regular)));
                        }

                        String numeroRapportoLabel =  stringProvider.getStringResource(R.string.obtemex_bolletta_numeroRapporto);
                        String rapporto = disposizione.getCodiceRapporto();
                        // The account row comes from the order itself, not from the fetched
                        // response, and is skipped when the order has no relationship code.
                        if(rapporto != null)
                            result.add(new DisposizioneLabelViewModel(new LabelText( numeroRapportoLabel , light), new LabelText( rapporto , regular)));

                        String beneficiario = stringProvider.getStringResource(R.string.obtemex_estero_beneficiario);
                        String beneficiarioDatail;

                        // Beneficiary text is chosen by priority: the personal name first, then
                        // the company name, then an empty string. A value that is null or empty
                        // counts as missing. For example, an empty personal name with a company
                        // name present shows the company name.
                        if( (bonificoEsteroresponse.getNomeCognome() != null) &&(!bonificoEsteroresponse.getNomeCognome().equalsIgnoreCase("")) ){
                            beneficiarioDatail = bonificoEsteroresponse.getNomeCognome();
                        } else if (bonificoEsteroresponse.getRagioneSociale() != null && (!bonificoEsteroresponse.getRagioneSociale().equalsIgnoreCase(""))){
                            beneficiarioDatail = bonificoEsteroresponse.getRagioneSociale();
                        }else{
                            beneficiarioDatail = "";
                        }

                        // A non-empty alias is appended after a space separator to whatever was
                        // chosen above, including the empty fallback.
                        if(bonificoEsteroresponse.getAlias() != null && (!bonificoEsteroresponse.getAlias().equalsIgnoreCase(""))) {
                            beneficiarioDatail = SpanUtils.concatToBuilder(beneficiarioDatail, " ").append(bonificoEsteroresponse.getAlias()).toString();
                        }

                        // This row, and the IBAN and payment reason rows after it, are added
                        // unconditionally, so they can show an empty or null value.
                        result.add(new DisposizioneLabelViewModel(new LabelText( beneficiario, light), new LabelText( beneficiarioDatail , regular)));
                        result.add(new DisposizioneLabelViewModel(new LabelText( stringProvider.getStringResource(R.string.obtemex_bonifico_extra_sepa_conto_accredito_iban_ben),  light), new LabelText( disposizione.getBeneficiario() , regular)));
                        result.add(new DisposizioneLabelViewModel(new LabelText( stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_motivo_del_pagamento),  light), new LabelText( bonificoEsteroresponse.getMotivoPagamento() , regular)));

                        String importoFinanziato = stringProvider.getStringResource(R.string.obtemex_importo_finanziato);
                        if(bonificoEsteroresponse.getImportoFinanziato() != null){
                            // The financed amount is always formatted as EUR, whatever currency
                            // the financing row below reports.
                            result.add(new DisposizioneLabelViewModel(new LabelText(importoFinanziato, light), new LabelText(Utils.formatImporto(bonificoEsteroresponse.getImportoFinanziato(), "EUR"), regular)));
                        }

                        String divisaFinanziamentoLabel = stringProvider.getStringResource(R.string.obtemex_divisa_finanziamento);
                        String divisaFinanziamento = bonificoEsteroresponse.getDivisaFinanziamento();
                        if(divisaFinanziamento != null)
                            result.add(new DisposizioneLabelViewModel(new LabelText(divisaFinanziamentoLabel, light), new LabelText(divisaFinanziamento, regular)));

                        String durataFinanziamentoLabel = stringProvider.getStringResource(R.string.obtemex_scadenza_finanziamento);
                        String durataFinanziamento = bonificoEsteroresponse.getScadenzaFinanziamento();
                        if(durataFinanziamento != null) {
                            // The singular suffix " Mese" is used only when the value is exactly
                            // "1". Any other value, including "01", gets " Mesi".
                            boolean isUnMese = durataFinanziamento.equals("1");

                            durataFinanziamento = SpanUtils.toBuilder(durataFinanziamento)
                                    .append(isUnMese ? " Mese" : " Mesi")
                                    .toString();
                            result.add(new DisposizioneLabelViewModel(new LabelText(durataFinanziamentoLabel, light), new LabelText(durataFinanziamento, regular)));
                        }

                        // Each country row needs both the country object and its description. A
                        // null at either level hides the row.
                        if(bonificoEsteroresponse.getNazioneResidenzaBeneficiario() != null && bonificoEsteroresponse.getNazioneResidenzaBeneficiario().getDescrizione() !=  null)
                            result.add(new DisposizioneLabelViewModel(new LabelText( stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_extra_nazione_residenza),  light), new LabelText( bonificoEsteroresponse.getNazioneResidenzaBeneficiario().getDescrizione() , regular)));

                        if(bonificoEsteroresponse.getNazioneBancaBeneficiario() != null && bonificoEsteroresponse.getNazioneBancaBeneficiario().getDescrizione() != null)
                            result.add(new DisposizioneLabelViewModel(new LabelText( stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_extra_nazione_banca),  light), new LabelText( bonificoEsteroresponse.getNazioneBancaBeneficiario().getDescrizione() , regular)));

                        if(bonificoEsteroresponse.getClearing() != null)
                            result.add(new DisposizioneLabelViewModel(new LabelText( stringProvider.getStringResource(R.string.obtemex_estero_clearing),  light), new LabelText( bonificoEsteroresponse.getClearing() , regular)));

                        // The BIC label row is always present. When no BIC is returned, the bank
                        // field is shown under the same label instead.
                        if (bonificoEsteroresponse.getBicSwift() != null) {
                            result.add(new DisposizioneLabelViewModel(new LabelText( stringProvider.getStringResource(R.string.obtemex_estero_bicswift),  light), new LabelText( bonificoEsteroresponse.getBicSwift() , regular)));
                        } else {
                            result.add(new DisposizioneLabelViewModel(new LabelText( stringProvider.getStringResource(R.string.obtemex_estero_bicswift),  light), new LabelText( bonificoEsteroresponse.getBanca() , regular)));
                        }

                        String spese = bonificoEsteroresponse.getSpeseACarico();
                        String labelSpese = stringProvider.getStringResource(R.string.obtemex_estero_Speseacarico);
                        // An empty default means that a charge code other than S, B or O still
                        // produces the charges row, with a blank value.
                        String spese_a_Carico = "";

                        // Maps the charge code to its localized text. The comparison is exact and
                        // case-sensitive, so lowercase codes fall through to the empty default.
                        if(spese.equals("S"))
                            spese_a_Carico = stringProvider.getStringResource(R.string.obtemex_estero_spesecarico_s);
                        else  if(spese.equals("B"))
                            spese_a_Carico = stringProvider.getStringResource(R.string.obtemex_estero_spesecarico_b);
                        else  if (spese.equals("O"))
                            spese_a_Carico = stringProvider.getStringResource(R.string.obtemex_estero_spesecarico_o);

                        if(spese_a_Carico != null)
                            result.add(new DisposizioneLabelViewModel(new LabelText( labelSpese,  light), new LabelText( spese_a_Carico , regular)));

                        if(bonificoEsteroresponse.getNote() != null)
                            result.add(new DisposizioneLabelViewModel(new LabelText( stringProvider.getStringResource(R.string.obtemex_estero_note),  light), new LabelText( bonificoEsteroresponse.getNote() , regular)));

                        // The reason row needs both the reason object and its description. An
                        // empty description still produces a row.
                        if(bonificoEsteroresponse.getCausale() != null && bonificoEsteroresponse.getCausale().getDescrizione() != null)
                            result.add(new DisposizioneLabelViewModel(new LabelText( stringProvider.getStringResource(R.string.obtemex_causale),  light), new LabelText( bonificoEsteroresponse.getCausale().getDescrizione() , regular)));

                        // Unlike the reason row above, the currency reason row uses isNotEmpty, so
                        // an empty description hides it.
                        if(bonificoEsteroresponse.getCausaleValutaria() != null && Utils.isNotEmpty(bonificoEsteroresponse.getCausaleValutaria().getDescrizione())){
                            result.add(new DisposizioneLabelViewModel(new LabelText( stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_causale_valutaria),  light), new LabelText( bonificoEsteroresponse.getCausaleValutaria().getDescrizione() , regular)));
                        }

                        // The TRN/CRO reference is shown only for orders whose status code equals
                        // ESEGUITO, and only when the response carries it.
                        if(bonificoEsteroresponse.getTrnCro() != null && disposizione.getStatoCodice().equals(StatoDisposizione.ESEGUITO))
                            result.add(new DisposizioneLabelViewModel(new LabelText( stringProvider.getStringResource(R.string.obtemex_estero_trncro),  light), new LabelText( bonificoEsteroresponse.getTrnCro() , regular)));

                        String statoLabel = stringProvider.getStringResource(R.string.obtemex_stato);
                        // The status text comes from the status code through the label resolver.
                        // It is rendered in dettaglioTitle, so the same code sets both the wording
                        // and the look of this row.
                        String stato = stringProvider.getStatusLabel(disposizione.getStatoCodice());

                        result.add(new DisposizioneLabelViewModel(new LabelText( statoLabel,  light), new LabelText(stato, dettaglioTitle)));

                        // The list is handed over with both DettaglioContent flags set to false.
                        // Once it is returned, no further rows are added.
                        return new DettaglioContent(false, false, result);
                    }
                });

    }

}
