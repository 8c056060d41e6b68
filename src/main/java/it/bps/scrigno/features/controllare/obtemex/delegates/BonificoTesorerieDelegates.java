/*
 * Fetches the detail of a treasury transfer and turns it into the rows of a detail screen; it also
 * provides the receipt for that transfer. getDettaglioBonifico asks DispositiveManager for the
 * detail using the disposition's id and type string. Inside the Observable's map, each response
 * becomes an ordered list of label/value rows wrapped in a DettaglioContent. The disposition
 * supplies the header, account code and status, and the response supplies the dates, amounts,
 * payer data and beneficiary data. Most rows are added only when their value is present. Receipt
 * requests go to BonificoManager, keyed by the IUV.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoTesorerieResponse;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.bonifico.BonificoManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.obtemex.presenter.SpanUtils;

import rx.Observable;

import app.obtemex.contract.DettaglioProvider;
import app.obtemex.contract.QuietanzaOperations;
import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;

/**
 * Implements both the detail contract and the receipt contract with three collaborators that are
 * set once in the constructor; the fields are public, so other code can replace them after
 * construction.
 */
public class BonificoTesorerieDelegates implements DettaglioProvider, QuietanzaOperations {

    public BonificoManager bonificoManager;
    public LabelResolver resourceProvider;
    public DispositiveManager dispositiveManager;

    public BonificoTesorerieDelegates(BonificoManager bonificoManager, DispositiveManager dispositiveManager, LabelResolver resourceProvider) {
        this.bonificoManager = bonificoManager;
        this.dispositiveManager = dispositiveManager;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Always returns true, so offering the receipt never depends on the disposition's data or on
     * the response.
     */
    @Override
    public boolean isQuietanzaAvailable() {
        return true;
    }

    @Override
    public Observable<String> getQuietanza(String iuv) {
        // Forwards the caller's IUV unchanged and returns the manager's Observable as it is, with
        // no mapping or error handling added here.
        return bonificoManager.getQuietanzaBonificoTesoreria(iuv);
    }

    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {

        // The type enum is sent as its toString form. The lambda captures disposizione, so the
        // header, account and status rows read the local object, not the response.
        return dispositiveManager.recuperaDettaglioBonficoTesorerie(disposizione.getIdDisposizione(), disposizione.getTipo().toString())
                .map((DettaglioBonificoTesorerieResponse risposta) -> {

                    // righe has to exist before the header is built, because it is passed to
                    // SpanUtils.createSpanBuilder; rows keep their insertion order.
                    ArrayList<DisposizioneLabelViewModel> righe = new ArrayList<>();

                    TextStyle lightText = TextStyle.TextStyles.light;
                    TextStyle regularText = TextStyle.TextStyles.regular;
                    TextStyle statoText = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());
                    // A style of its own, used only for the type label that seeds the header; the
                    // remaining rows use the shared light and regular styles.
                    TextStyle labelMandatario = new TextStyle("Montserrat-Regular", 14, R.color.text__list_controllare, false);

                    String tipoBolletta = resourceProvider.getStringResource(R.string.bonifico_tesoreria);
                    LabelText tipoBollettaText = new LabelText(tipoBolletta, labelMandatario);

                    // The header is built in three steps whose order matters: the type label seeds
                    // the builder, a single-space separator is appended according to the
                    // disposition, and buildSpanText produces the text used as the value of the
                    // first row.
                    StringBuilder spannable = SpanUtils.createSpanBuilder(righe, new DisposizioneLabelViewModel(tipoBollettaText));
                    SpanUtils.appendSeparator(disposizione, spannable, " ");
                    String intestazione = SpanUtils.buildSpanText(disposizione, spannable);

                    String DATA_INVIO = resourceProvider.getStringResource(R.string.obtemex_data_invio);
                    righe.add(new DisposizioneLabelViewModel(
                            new LabelText(DATA_INVIO, lightText),
                            new LabelText(intestazione, regularText)));

                    // The date is formatted before the null check, but the row is added only when
                    // the raw execution date is non-null.
                    String data = Utils.formatDate(risposta.getDataEsecuzione());
                    String DATA_ESECUZIONE = resourceProvider.getStringResource(R.string.bonifico_label_data_esecuzione);
                    if (risposta.getDataEsecuzione() != null)
                        righe.add(new DisposizioneLabelViewModel(new LabelText(DATA_ESECUZIONE, lightText), new LabelText(data, regularText)));


                    // The total amount and the net amount are each formatted with the currency
                    // carried by their own amount object, through Utils.formatAmount.
                    if (risposta.getImportoTotale() != null) {
                        righe.add(new DisposizioneLabelViewModel(
                                new LabelText(
                                        resourceProvider.getStringResource(R.string.importo_totale),
                                        lightText),
                                new LabelText(
                                        Utils.formatAmount(risposta.getImportoTotale().getImporto(), risposta.getImportoTotale().getDivisa()),
                                        regularText)));
                    }

                    if (risposta.getImporto() != null) {
                        righe.add(new DisposizioneLabelViewModel(
                                new LabelText(
                                        resourceProvider.getStringResource(R.string.obtemex_f24_importo),
                                        lightText),
                                new LabelText(
                                        Utils.formatAmount(risposta.getImporto().getImporto(), risposta.getImporto().getDivisa()),
                                        regularText)));
                    }

                    // Commissions are a bare BigDecimal without a currency, so they borrow the
                    // currency of getImporto. When the net amount is null, no commissions row
                    // appears even if commissions are present. For example, commissions of 1.50
                    // with a net amount in EUR give a row formatted in EUR; the same 1.50 with no
                    // net amount gives no row.
                    if (risposta.getCommissioni() != null) {
                        String COMMISSIONI = resourceProvider.getStringResource(R.string.obtemex_estero_commissioni);
                        BigDecimal commissioni = risposta.getCommissioni();
                        if (commissioni != null && risposta.getImporto() != null)
                            righe.add(new DisposizioneLabelViewModel(
                                    new LabelText(COMMISSIONI, lightText),
                                    new LabelText(Utils.formatAmount(commissioni, risposta.getImporto().getDivisa()), regularText)));
                    }

                    // The account number comes from the disposition, not from the response, and is
                    // shown only when non-null.
                    String NUMERO_RAPPORTO = resourceProvider.getStringResource(R.string.obtemex_bolletta_numeroRapporto);
                    String numeroRapporto = disposizione.getCodiceRapporto();
                    if (numeroRapporto != null)
                        righe.add(new DisposizioneLabelViewModel(new LabelText(NUMERO_RAPPORTO, lightText), new LabelText(numeroRapporto, regularText)));

                    // This row is gated by Utils.hasText rather than by a plain null test like the
                    // rows around it.
                    if (Utils.hasText(risposta.getPerContoDi()))
                        righe.add(new DisposizioneLabelViewModel(
                                new LabelText(
                                        resourceProvider.getStringResource(R.string.obtemex_bonifico_sepa_per_conto_di),
                                        lightText),
                                new LabelText(
                                        risposta.getPerContoDi(),
                                        regularText)));

                    String IBAN_BENEFICIARIO = resourceProvider.getStringResource(R.string.obtemex_bonifico_sepa_iban_beneficiario);
                    // getBeneficiario() is dereferenced without a check, so the response must
                    // always carry a beneficiary object; only its IBAN is tested for null.
                    String IBAN = risposta.getBeneficiario().getIban();
                    if (IBAN != null) righe.add(new DisposizioneLabelViewModel(new LabelText(IBAN_BENEFICIARIO, lightText), new LabelText(IBAN, regularText)));

                    // The next three rows show the payment reason, the payer's tax code and the
                    // payer's name from the response, each only when non-null.
                    String CAUSALE_VERSAMENTO = resourceProvider.getStringResource(R.string.dettaglio_disposizione_bonifico_tesorerie_causale_versamento);
                    String MOTIVO_PAGAMENTO = risposta.getMotivoPagamento();
                    if (MOTIVO_PAGAMENTO != null) righe.add(new DisposizioneLabelViewModel(new LabelText(CAUSALE_VERSAMENTO, lightText), new LabelText(MOTIVO_PAGAMENTO, regularText)));

                    String C_FISCALE_VERSANTE = resourceProvider.getStringResource(R.string.dettaglio_disposizione_bonifico_tesorerie_codFiscale_versante);
                    String CODICE_FISCALE_ORDINANTE = risposta.getCodiceFiscaleOrdinante();
                    if (CODICE_FISCALE_ORDINANTE != null) righe.add(new DisposizioneLabelViewModel(new LabelText(C_FISCALE_VERSANTE, lightText), new LabelText(CODICE_FISCALE_ORDINANTE, regularText)));

                    String NOME_VERSANTE = resourceProvider.getStringResource(R.string.dettaglio_disposizione_bonifico_tesorerie_nome_versante);
                    String ANAGRAFICA_ORDINANTE = risposta.getAnagraficaOrdinante();
                    if (ANAGRAFICA_ORDINANTE != null) righe.add(new DisposizioneLabelViewModel(new LabelText(NOME_VERSANTE, lightText), new LabelText(ANAGRAFICA_ORDINANTE, regularText)));

                    // The operation identifier is shown under the TRN/CRO label, only when the
                    // response provides one.
                    String TRN_CRO = resourceProvider.getStringResource(R.string.bonifico_riepilogo_trncro);
                    String ID_OPERAZIONE = risposta.getTrnCro();
                    if (ID_OPERAZIONE != null) righe.add(new DisposizioneLabelViewModel(new LabelText(TRN_CRO, lightText), new LabelText(ID_OPERAZIONE, regularText)));

                    // The status row is always added, and it is always last. Its text comes from
                    // getStatusLabel and its style from forStato, both keyed by the same status
                    // code.
                    String STATO = resourceProvider.getStringResource(R.string.obtemex_stato);
                    String valoreStato = resourceProvider.getStatusLabel(disposizione.getStatoCodice());
                    righe.add(new DisposizioneLabelViewModel(new LabelText(STATO, lightText), new LabelText(valoreStato, statoText)));

                    // Both boolean flags are false, and the row list is handed over as built.
                    return new DettaglioContent(false, false, righe);
                });

    }
}
