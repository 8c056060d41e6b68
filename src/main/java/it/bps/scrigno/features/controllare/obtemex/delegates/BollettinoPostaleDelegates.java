/*
 * Builds the detail screen content for a postal slip payment and serves its receipt document.
 * getDettaglioBonifico fetches the slip detail from SymerixManager by order id and maps it into a
 * DettaglioContent of label and value rows. Which amount rows appear depends on whether the detail
 * reports commissions and carries a total. Which identifying rows appear depends on the slip type.
 * getQuietanza passes a document path to the same manager, and isQuietanzaAvailable reports the
 * receipt as available.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.symerix.BollettinoPostaleDetail;
import it.bps.scrigno.entities.symerix.TipoBollettino;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.symerix.SymerixManager;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;

import app.obtemex.presenter.SpanUtils;

import rx.Observable;
import rx.functions.Func1;

import app.obtemex.contract.DettaglioProvider;
import app.obtemex.contract.QuietanzaOperations;
import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;

/**
 * One final manager instance serves both the detail contract and the receipt contract.
 */
public class BollettinoPostaleDelegates implements DettaglioProvider, QuietanzaOperations {

    public final SymerixManager symerixManager;
    public final LabelResolver resourceProvider;

    public BollettinoPostaleDelegates(SymerixManager symerixManager,
                                      LabelResolver resourceProvider) {

        this.symerixManager = symerixManager;
        this.resourceProvider = resourceProvider;
    }

    /**
     * The returned stream builds rows only when getBollettinoPostaleDetail emits. The mapping
     * function reads disposizione again for formatting, account code, beneficiary name and status,
     * hence the final parameter.
     */
    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(final Disposizione disposizione) {

        return symerixManager.getBollettinoPostaleDetail(disposizione.getIdDisposizione())
                .map(new Func1<BollettinoPostaleDetail, DettaglioContent>() {

                    @Override
                    public DettaglioContent call(BollettinoPostaleDetail bollettinoPostaleDetail) {
                        ArrayList<DisposizioneLabelViewModel> labels =
                                new ArrayList<DisposizioneLabelViewModel>();
                        TextStyle labelStyle= TextStyle.TextStyles.light;
                        TextStyle valueStyle= TextStyle.TextStyles.regular;
                        // The colour follows the order's status code, matching the status text
                        // added as the last row.
                        TextStyle statusStyle= TextStyle.TextStyles.forStato(disposizione.getStatoCodice());
                        // The header uses its own font, size 14 and colour instead of a shared
                        // style.
                        TextStyle headerLabelStyle=new TextStyle("Montserrat-Regular",14, R.color.text__list_controllare,false);


                        // headers
                        LabelText labelText = new LabelText(
                                resourceProvider.getStringResource(R.string.obtemex_type_bollettino_postale), headerLabelStyle);
                        // startLabels takes the list and the header row and returns a builder.
                        // appendInfo and buildInfo then fill it and produce the text shown beside
                        // the send-date label.
                        StringBuilder sbuilder=SpanUtils.startLabels(labels,new DisposizioneLabelViewModel( labelText));
                        SpanUtils.appendInfo(disposizione,sbuilder," ");
                        String info=SpanUtils.buildInfo(disposizione,sbuilder);
                        labels.add(new DisposizioneLabelViewModel(
                                new LabelText(resourceProvider.getStringResource(R.string.obtemex_data_invio), labelStyle),
                                new LabelText(info, valueStyle)));



                        // With commissions, the amounts are broken down: the total comes first
                        // when present, then the base amount, then each non-null commission row.
                        // Without commissions, only the base amount appears. For example, with no
                        // total and with amount and bank commission set, a true hasCommissioni
                        // gives an importo row then a commissioni banca row; a false one gives
                        // importo alone.
                        if (bollettinoPostaleDetail.hasCommissioni()) {

                            if(bollettinoPostaleDetail.getImportoTotale() != null){
                                if (bollettinoPostaleDetail.getImportoTotale() != null) {
                                    labels.add(new DisposizioneLabelViewModel(
                                            new LabelText(
                                                    resourceProvider.getStringResource(R.string.obtemex_importo_totale),
                                                    labelStyle),
                                            new LabelText(SpanUtils.formatImporto(disposizione,bollettinoPostaleDetail.getImportoTotale()),valueStyle)));
                                }
                                if (bollettinoPostaleDetail.getImporto() != null) {
                                    labels.add(new DisposizioneLabelViewModel(
                                            new LabelText(
                                                    resourceProvider.getStringResource(R.string.obtemex_importo),
                                                    labelStyle),
                                            new LabelText(SpanUtils.formatImporto(disposizione,bollettinoPostaleDetail.getImporto()),valueStyle)));
                                }
                            }else{
                                // With no total, the base amount is still shown, followed by
                                // whichever commission rows are set.
                                if (bollettinoPostaleDetail.getImporto() != null) {
                                    labels.add(new DisposizioneLabelViewModel(
                                            new LabelText(
                                                    resourceProvider.getStringResource(R.string.obtemex_importo),
                                                    labelStyle),
                                            new LabelText(SpanUtils.formatImporto(disposizione,bollettinoPostaleDetail.getImporto()),valueStyle)));
                                }
                            }

                            // The three commission rows are independent, and each is shown only
                            // when its own value is non-null.
                            if (bollettinoPostaleDetail.getCommissioniBanca() != null) {
                                labels.add(new DisposizioneLabelViewModel(
                                        new LabelText(
                                                resourceProvider.getStringResource(R.string.obtemex_bollettino_postale_commissioni_banca),
                                                labelStyle),
                                        new LabelText(SpanUtils.formatImporto(disposizione,bollettinoPostaleDetail.getCommissioniBanca()),valueStyle)));
                            }
                            if (bollettinoPostaleDetail.getCommissioniPoste() != null) {
                                labels.add(new DisposizioneLabelViewModel(
                                        new LabelText(
                                                resourceProvider.getStringResource(R.string.obtemex_bollettino_postale_commissioni_poste),
                                                labelStyle),
                                        new LabelText(SpanUtils.formatImporto(disposizione,bollettinoPostaleDetail.getCommissioniPoste()),valueStyle)));
                            }
                            if (bollettinoPostaleDetail.getCommissioniPosteAggiuntive() != null) {
                                labels.add(new DisposizioneLabelViewModel(
                                        new LabelText(
                                                resourceProvider.getStringResource(R.string.obtemex_bollettino_postale_commissioni_poste_aggiuntive),
                                                labelStyle),
                                        new LabelText(SpanUtils.formatImporto(disposizione,bollettinoPostaleDetail.getCommissioniPosteAggiuntive()),valueStyle)));
                            }

                        } else {
                            // In this branch no commission value is displayed, even if the detail
                            // carries one.
                            if (bollettinoPostaleDetail.getImporto() != null) {
                                labels.add(new DisposizioneLabelViewModel(
                                        new LabelText(
                                                resourceProvider.getStringResource(R.string.obtemex_importo),
                                                labelStyle),
                                        new LabelText(SpanUtils.formatImporto(disposizione,bollettinoPostaleDetail.getImporto()),valueStyle)));
                            }
                        }

                        // Added whatever the value, so a null account code still produces a row;
                        // the postal account number row below behaves the same way.
                        String numeroRapporto = disposizione.getCodiceRapporto();
                        labels.add(new DisposizioneLabelViewModel(
                                new LabelText(resourceProvider.getStringResource(R.string.obtemex_numero_rapporto), labelStyle),
                                new LabelText(numeroRapporto, valueStyle)));



                        // The debtor row is optional, but its label is resolved even when the row
                        // is skipped.
                        String debitore = bollettinoPostaleDetail.getDebitore();
                        String debitoreLabel = resourceProvider.getStringResource(R.string.obtemex_gartevo_debitore);
                        if (debitore != null) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(debitoreLabel, labelStyle),
                                    new LabelText(debitore, valueStyle)));
                        }

                        // getTipoBollettino() must be non-null because equals is called on its
                        // result here and below. For BIANCO, the beneficiary name comes from the
                        // order, not from the slip detail.
                        if (bollettinoPostaleDetail.getTipoBollettino().equals(TipoBollettino.BIANCO)) {

                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(
                                            resourceProvider.getStringResource(R.string.obtemex_bonifico_sepa_beneficiario),
                                            labelStyle),
                                    new LabelText(disposizione.getBeneficiarioNome(),valueStyle)));
                        }

                        labels.add(new DisposizioneLabelViewModel(
                                new LabelText(resourceProvider.getStringResource(R.string.obtemex_bollettino_postale_numero_conto_postale), labelStyle),
                                new LabelText(bollettinoPostaleDetail.getNumeroContoPostale(), valueStyle)));

                        // PREMARCATO and PERSONALIZZATO get the slip number row and BIANCO gets
                        // the causale row, so each of these three types shows one of the two. A
                        // type matching none of them shows neither.
                        if (bollettinoPostaleDetail.getTipoBollettino().equals(TipoBollettino.PREMARCATO)
                                || bollettinoPostaleDetail.getTipoBollettino().equals(TipoBollettino.PERSONALIZZATO)) {

                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(resourceProvider.getStringResource(R.string.obtemex_bollettino_postale_numero_bollettino), labelStyle),
                                    new LabelText(bollettinoPostaleDetail.getNumeroBollettino(), valueStyle)));
                        }

                        if (bollettinoPostaleDetail.getTipoBollettino().equals(TipoBollettino.BIANCO)) {
                            labels.add(new DisposizioneLabelViewModel(
                                    new LabelText(resourceProvider.getStringResource(R.string.obtemex_causale), labelStyle),
                                    new LabelText(bollettinoPostaleDetail.getCausale(), valueStyle)));
                        }

                        // The status row is always added last, styled with statusStyle.
                        labels.add(new DisposizioneLabelViewModel(
                                new LabelText(resourceProvider.getStringResource(R.string.obtemex_stato), labelStyle),
                                new LabelText(resourceProvider.getStatusLabel(disposizione.getStatoCodice()), statusStyle)));


                        return new DettaglioContent(false, false, labels);
                    }
                });
    }

    /**
     * Returns true unconditionally for this order kind.
     */
    @Override
    public boolean isQuietanzaAvailable() {
        return true;
    }

    /**
     * Passes the path unchanged to getPdfAsBase64String and returns that Observable as is, with no
     * mapping of its own.
     */
    @Override
    public Observable<String> getQuietanza(String innerDocumentPath) {
        return symerixManager.getPdfAsBase64String(innerDocumentPath);
    }
}
