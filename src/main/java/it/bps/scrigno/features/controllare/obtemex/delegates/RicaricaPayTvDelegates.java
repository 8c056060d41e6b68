/*
 * Builds the detail view for a pay-TV top-up disposizione. getDettaglioBonifico asks
 * DispositiveManager for the detail Observable, using the disposizione id and its type as the
 * operation code. It then maps the response into an ordered list of label/value rows and wraps
 * that list in a DettaglioContent. The rows mix data held on the Disposizione itself (amount,
 * rapporto, status) with data from the response (net amount, commissions, subscriber). Nothing is
 * fetched or built until the returned Observable is subscribed.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.dispositive.DettaglioRicaricaPayTvResponse;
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
 * Classe che crea il dettaglio di una disposizione di ricarica di payTv.
 */
public class RicaricaPayTvDelegates implements DettaglioProvider {

    /**
     * Supplies the detail Observable. The field is public and is read only when
     * getDettaglioBonifico runs, so replacing it affects later calls only.
     */
    public DispositiveManager dispositiveManager;
    /**
     * Resolves label strings and the status text. It is used inside the map function, so it is
     * read when the response arrives, not when getDettaglioBonifico is called.
     */
    public LabelResolver resources;

    public RicaricaPayTvDelegates(DispositiveManager dispositiveManager, LabelResolver resources) {
        this.dispositiveManager = dispositiveManager;
        this.resources = resources;
    }

    /**
     * Row building happens entirely inside map. An error from the manager's Observable reaches the
     * subscriber through the usual RxJava onError path and builds no rows. An exception thrown
     * while building rows is delivered the same way.
     */
    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
        String idDisposizione = disposizione.getIdDisposizione();
        // The type's string form is sent as the operation code alongside the id.
        String codOperazione = disposizione.getTipo().toString();

        return dispositiveManager.recuperaDettaglioRicaricaPayTv(idDisposizione, codOperazione)
                .map(new Func1<DettaglioRicaricaPayTvResponse, DettaglioContent>() {
                    @Override
                    public DettaglioContent call(DettaglioRicaricaPayTvResponse response) {
                        // The rows appear in the result in the order they are appended here, so
                        // moving a block changes their position in the detail.
                        ArrayList<DisposizioneLabelViewModel> models = new ArrayList<>();

                        TextStyle styleLight = TextStyle.TextStyles.light;
                        TextStyle styleRegular = TextStyle.TextStyles.regular;
                        // The status style is chosen once from the state code. It is applied only
                        // to the status value row at the end; label rows use the light style.
                        TextStyle styleStato = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());

                        // Heading style built inline rather than taken from TextStyles, and used
                        // only for the type label passed to addFirstLabel.
                        TextStyle styleTipo = new TextStyle("Montserrat-Regular", 14, R.color.text__list_controllare, false);

                        String tipo = resources.getStringResource(R.string.ricarica_pay_tv);
                        LabelText label = new LabelText(tipo, styleTipo);
                        // addFirstLabel adds the type model and returns a builder that the next
                        // two calls work on. buildText reads what appendDisposizione wrote, so
                        // these three calls must stay in this order.
                        StringBuilder mBuilder = SpanUtils.addFirstLabel(models, new DisposizioneLabelViewModel(label));

                        SpanUtils.appendDisposizione(disposizione, mBuilder, " ");

                        // The built text becomes the value shown beside the data-invio label.
                        String value = SpanUtils.buildText(disposizione, mBuilder);

                        String labelDataInvio = resources.getStringResource(R.string.obtemex_data_invio);
                        LabelText dataInvioLabelText = new LabelText(labelDataInvio, styleLight);
                        LabelText dataInvioText = new LabelText(value, styleRegular);

                        models.add(new DisposizioneLabelViewModel(dataInvioLabelText, dataInvioText));

                        // importo totale
                        if (disposizione.getImporto() != null) {
                            // The total amount comes from the Disposizione, while the amount and
                            // commissions below come from the response. Each row is added only
                            // when its source is non-null, so a missing amount drops the row
                            // instead of showing zero.
                            String labelImportoTotale = resources.getStringResource(R.string.obtemex_importo_totale);
                            LabelText importoTotaleLabelText = new LabelText(labelImportoTotale, styleLight);
                            String importoTotale = SpanUtils.formatImporto(disposizione, disposizione.getImporto().getImporto());
                            LabelText importoTotaleValueText = new LabelText(importoTotale, styleRegular);
                            models.add(new DisposizioneLabelViewModel(importoTotaleLabelText, importoTotaleValueText));
                        }

                        // importo
                        if (response.getImporto() != null) {
                            String labelImporto = resources.getStringResource(R.string.obtemex_importo);
                            LabelText importoLabelText = new LabelText(labelImporto, styleLight);
                            String importo = SpanUtils.formatImporto(disposizione, response.getImporto().getImporto());
                            LabelText importoValueText = new LabelText(importo, styleRegular);
                            models.add(new DisposizioneLabelViewModel(importoLabelText, importoValueText));
                        }

                        // commissioni
                        if (response.getCommissioni() != null) {
                            String labelCommissioni = resources.getStringResource(R.string.obtemex_commissioni);
                            LabelText commissioniLabelText = new LabelText(labelCommissioni, styleLight);
                            // Commissions are passed to the formatter as-is, whereas the two
                            // amounts above are unwrapped with getImporto() first.
                            String commissioni = SpanUtils.formatImporto(disposizione, response.getCommissioni());
                            LabelText commissioniValueText = new LabelText(commissioni, styleRegular);
                            models.add(new DisposizioneLabelViewModel(commissioniLabelText, commissioniValueText));
                        }

                        // recuperiamo il label del rapporto direttamente dalla disposizione
                        String labelRapporto = resources.getStringResource(R.string.obtemex_bolletta_numeroRapporto);
                        // The rapporto comes from the disposizione's codiceRapporto. Its label is
                        // resolved beforehand, but the row is skipped when the code is null.
                        String rapporto = disposizione.getCodiceRapporto();
                        if (rapporto != null) {
                            LabelText rapportoLabelText = new LabelText(labelRapporto, styleLight);
                            LabelText rapportoValueText = new LabelText(rapporto, styleRegular);
                            models.add(new DisposizioneLabelViewModel(rapportoLabelText, rapportoValueText));
                        }

                        // At most one subscriber row is added, always under the numero-tessera
                        // label, whichever value wins below.
                        String labelNumeroAbbonamento = resources.getStringResource(R.string.obtemex_ricaricapaytv_numero_tessera);
                        String nominativoAbbonato = response.getNomeCognome();
                        String aliasAbbonato = response.getAlias();
                        // Concatenated eagerly. If either part were null the text would contain
                        // "null", which is why the branch that shows it requires both parts.
                        // Example: ragioneSociale "X" and tessera "123" give "X 123".
                        String numeroAbbonamento = response.getRagioneSociale() + " " + response.getNumeroTessera();

                        // Precedence: name and surname, else company name plus card number, else
                        // alias. Example: a null name with company "X" and card "123" shows "X
                        // 123" even when an alias is present.
                        if (response.getNomeCognome() != null) {
                            LabelText numeroAbbonamentoLabeltext = new LabelText(labelNumeroAbbonamento, styleLight);
                            LabelText nominativoAbbonatoVaueText = new LabelText(nominativoAbbonato, styleRegular);
                            DisposizioneLabelViewModel nominativoAbbonatoModel = new DisposizioneLabelViewModel(numeroAbbonamentoLabeltext, nominativoAbbonatoVaueText);
                            models.add(nominativoAbbonatoModel);
                        } else if (response.getRagioneSociale() != null && response.getNumeroTessera() !=null){
                            LabelText numeroAbbonamentoLabeltext = new LabelText(labelNumeroAbbonamento, styleLight);
                            LabelText numeroAbbonamentoValueText = new LabelText(numeroAbbonamento, styleRegular);
                            DisposizioneLabelViewModel numeroAbbonamentoModel = new DisposizioneLabelViewModel(numeroAbbonamentoLabeltext, numeroAbbonamentoValueText);
                            models.add(numeroAbbonamentoModel);
                        } else if (aliasAbbonato != null) {
                            LabelText numeroAbbonamentoLabeltext = new LabelText(labelNumeroAbbonamento, styleLight);
                            LabelText aliasAbbonatoValueText = new LabelText(aliasAbbonato, styleRegular);
                            DisposizioneLabelViewModel numeroAbbonamentoModel = new DisposizioneLabelViewModel(numeroAbbonamentoLabeltext, aliasAbbonatoValueText);
                            models.add(numeroAbbonamentoModel);
                        }

                        String labelSkillaStato = resources.getStringResource(R.string.obtemex_stato);
                        LabelText statoLabelText = new LabelText(labelSkillaStato, styleLight);
                        // The status text is resolved from the same code that chose styleStato,
                        // and this row is always last.
                        String skillaStato = resources.getStatusLabel(disposizione.getStatoCodice());
                        LabelText skillaStatoText = new LabelText(skillaStato, styleStato);
                        models.add(new DisposizioneLabelViewModel(statoLabelText, skillaStatoText));

                        // Both flags are fixed false regardless of the response. The second flag
                        // is the one the other delegates compute as isBonificoVisible.
                        return new DettaglioContent(false, false, models);
                    }
                });
    }

}
