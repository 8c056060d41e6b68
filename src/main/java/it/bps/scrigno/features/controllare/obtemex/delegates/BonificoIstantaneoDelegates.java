/*
 * Backs instant transfers by supplying receipt download, quick-operation registration, the detail
 * rows and click feedback. Its three availability checks return true unconditionally.
 * getDettaglioBonifico fetches the detail by id and maps it into ordered key/value rows, as the
 * financing delegate does. It also computes two flags: editing is allowed unless the debit account
 * matches a VAR or EDC pattern, and the second flag is the inverse of the response's
 * quick-operation marker. addFeedback forwards a clicked disposizione to the optional listener.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.StatoDisposizione;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.bonifico.BonificoManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;
import it.popso.SCRIGNOapp.R;

import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;
import app.obtemex.contract.BonificoOperations;
import app.obtemex.contract.DettaglioProvider;
import app.obtemex.contract.OperazioniVelociHandler;
import app.obtemex.contract.QuietanzaOperations;
import app.pagare.callbacks.DisposizioneClickListener;
import app.core.util.StringMasker;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.obtemex.presenter.SpanUtils;

import rx.Observable;

/**
 * Each interface method delegates to one injected collaborator or returns a constant; the class
 * keeps no mutable state of its own.
 */
public class BonificoIstantaneoDelegates implements
        OperazioniVelociHandler,
        BonificoOperations,
        DettaglioProvider,
        QuietanzaOperations {

    public BonificoManager bonificoManager;
    public DispositiveManager dispositiveManager;
    public OperazioniVelociManager operazioniVelociManager;
    public LabelResolver stringProvider;
    /**
     * May be null; addFeedback checks it before use.
     */
    public DisposizioneClickListener detailListener;

    public BonificoIstantaneoDelegates(BonificoManager bonificoManager,
                                       DispositiveManager dispositiveManager,
                                       OperazioniVelociManager operazioniVelociManager,
                                       LabelResolver stringProvider,
                                       DisposizioneClickListener detailListener) {
        this.bonificoManager = bonificoManager;
        this.dispositiveManager = dispositiveManager;
        this.operazioniVelociManager = operazioniVelociManager;
        this.stringProvider = stringProvider;
        this.detailListener = detailListener;
    }

    /**
     * Fixed at true, so the receipt is always offered for this transfer type.
     */
    @Override
    public boolean isQuietanzaAvailable() {
        return true;
    }

    /**
     * Fixed at true, so adding this transfer as a quick operation is always offered.
     */
    @Override
    public boolean isOperazioneVeloceEnabled() {
        return true;
    }

    /**
     * Fixed at true.
     */
    @Override
    public boolean isBonificoEnabled() {
        return true;
    }

    /**
     * Passes the receipt id straight to the instant-transfer receipt call of BonificoManager.
     */
    @Override
    public Observable<String> getQuietanza(String quietanzaId) {
        return bonificoManager.getQuietanzaBonificoIstantaneo(quietanzaId);
    }

    /**
     * Registers the disposizione id under the fixed operation type "BONIFICO_ISTANTANEO"; the
     * Boolean result comes from OperazioniVelociManager unchanged.
     */
    @Override
    public Observable<Boolean> addBonificoOperazioneVeloce(Disposizione disposizione) {
        return operazioniVelociManager
                .addOperazione(disposizione.getIdDisposizione(), "BONIFICO_ISTANTANEO");
    }

    /**
     * Only the id is read up front; the type is taken from the disposizione later, inside map.
     */
    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
        String idDisposizione = disposizione.getIdDisposizione();

        return dispositiveManager.dettaglioBonificoIstantaneo(idDisposizione)
                .map(response -> {

                    ArrayList<DisposizioneLabelViewModel> contentList = new ArrayList<>();
                    DettaglioContent content;
                    TextStyle light = TextStyle.TextStyles.light;
                    TextStyle regular = TextStyle.TextStyles.regular;
                    // Starts as true and is switched off only by the debit-account check just
                    // before the content is built.
                    Boolean editAllowed = true;
                    TextStyle stato = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());

                    // Copies the disposizione's type into the emitted response object, changing
                    // that object in place.
                    response.setTipo(disposizione.getTipo());

                    TextStyle typeColor = new TextStyle("Montserrat-Regular",14, R.color.text__list_controllare, false);

                    // The header row with the instant-transfer label goes first. Its builder then
                    // produces the send-date value, as in the financing delegate.
                    StringBuilder sb = SpanUtils.addAndCreateBuilder(contentList, new DisposizioneLabelViewModel(new LabelText(
                                    stringProvider.getStringResource(R.string.obtemex_type_bonifico_istantaneo),
                                    typeColor)));

                    SpanUtils.appendDisposizione(disposizione, sb, " ");
                    String dataInvioValue = SpanUtils.buildDisposizioneText(disposizione, sb);
                    String dataInvioKey = stringProvider.getStringResource(R.string.obtemex_data_invio);
                    contentList.add(new DisposizioneLabelViewModel(new LabelText(dataInvioKey, light), new LabelText(dataInvioValue, regular)));

                    if (response.getDataEsecuzione() != null) {
                        String dataDiEsecuzioneKey = (stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_data_di_esecuzione));
                        String dataDiEsecuzioneValue = Utils.formatDate(response.getDataEsecuzione());
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(dataDiEsecuzioneKey, light), new LabelText(dataDiEsecuzioneValue, regular)));
                    }

                    if (response.getImporto() != null) {
                        String importoKey = (stringProvider.getStringResource(R.string.obtemex_importo));
                        // The amount uses the disposizione's currency, so
                        // disposizione.getImporto() must be non-null whenever
                        // response.getImporto() is.
                        String importoValue = Utils.formatImporto(response.getImporto().getImporto(), disposizione.getImporto().getDivisa());
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(importoKey, light), new LabelText(importoValue, regular)));
                    }

                    // The three fee parts arrive as strings and are parsed with new BigDecimal. A
                    // null or non-numeric part throws inside map, and the whole detail fails with
                    // an error.
                    if (response.getCommissioni() != null) {
                        String commissioniBaseKey = stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_commissioni_base);
                        BigDecimal commission = new BigDecimal(response.getCommissioni().getCommissioniSCT());
                        String commissioniBaseValue = SpanUtils.formatImporto(disposizione, commission);
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(commissioniBaseKey, light), new LabelText(commissioniBaseValue, regular)));

                        // The base and instant fee rows are always added together whenever a fees
                        // object is present.
                        String commissioniAggiuntiveKey = stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_commissioni_aggiuntive_instant);
                        commission = new BigDecimal(response.getCommissioni().getCommissioniINST());
                        String dettaglioCommissioni = SpanUtils.formatImporto(disposizione, commission);
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(commissioniAggiuntiveKey, light), new LabelText(dettaglioCommissioni, regular)));

                        // The variable is reused for the extra-UE fee, which is added only when
                        // Utils.isPositive accepts it.
                        commission = new BigDecimal(response.getCommissioni().getCommissioniExtraUE());
                        if (Utils.isPositive(commission)){
                            String extraUeKey = stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_commissioni_extra_ue);
                            String extraUeValue = SpanUtils.formatImporto(disposizione, commission);
                            contentList.add(new DisposizioneLabelViewModel(new LabelText(extraUeKey, light), new LabelText(extraUeValue, regular)));
                        }
                    }

                    String codiceRapporto = disposizione.getCodiceRapporto();
                    String numeroRapportoKey = (stringProvider.getStringResource(R.string.obtemex_numero_rapporto));

                    // A null account code produces no row here, whereas the financing delegate
                    // always adds its account row.
                    if (codiceRapporto != null) {
                        // 16-character codes are shown masked
                        if (codiceRapporto.length() == 16) {
                            String numeroRapportoValue = StringMasker.formatMaskedCard(codiceRapporto);
                            contentList.add(new DisposizioneLabelViewModel(new LabelText(numeroRapportoKey, light), new LabelText(numeroRapportoValue, regular)));
                        } else {
                            String numeroRapportoValue = codiceRapporto;
                            contentList.add(new DisposizioneLabelViewModel(new LabelText(numeroRapportoKey, light), new LabelText(numeroRapportoValue, regular)));
                        }
                    }


                    String perContoDi;
                    // The same fallback applies as in the financing delegate: perContoDi first,
                    // then ordinanteEffettivo, and no row when both are empty.
                    if (Utils.isNotEmpty(response.getPerContoDi()))
                        perContoDi = response.getPerContoDi();
                    else
                        perContoDi = response.getOrdinanteEffettivo();

                    if (Utils.isNotEmpty(perContoDi)) {
                        String perContoDiKey = (stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_per_conto_di));
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(perContoDiKey, light), new LabelText(perContoDi, regular)));
                    }

                    String beneficiarioKey = (stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_beneficiario));
                    // getBeneficiario() is dereferenced without a check, so a missing beneficiary
                    // turns the result into an error.
                    String beneficiarioValue = response.getBeneficiario().getNome();
                    contentList.add(new DisposizioneLabelViewModel(new LabelText(beneficiarioKey, light), new LabelText(beneficiarioValue, regular)));

                    if (Utils.isNotEmpty(response.getDenominazioneDestinatario())) {
                        String aFavoreDiKey = (stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_a_favore_di));
                        String aFavoreDiValue = response.getDenominazioneDestinatario();
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(aFavoreDiKey, light), new LabelText(aFavoreDiValue, regular)));
                    }

                    // Unlike the financing delegate, an empty tax code is skipped here, not only a
                    // null one.
                    if (Utils.isNotEmpty(response.getCodiceFiscale())) {
                        String cfKey = (stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_cf));
                        String cfValue = response.getCodiceFiscale();
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(cfKey, light), new LabelText(cfValue, regular)));
                    }

                    String ibanKey = (stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_iban_beneficiario));
                    String ibanValue = response.getBeneficiario().getIban();
                    contentList.add(new DisposizioneLabelViewModel(new LabelText(ibanKey, light), new LabelText(ibanValue, regular)));

                    String motivoPagamentoKey = (stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_motivo_del_pagamento));
                    String motivoPagamentoValue = response.getMotivoPagamento();
                    contentList.add(new DisposizioneLabelViewModel(new LabelText(motivoPagamentoKey, light), new LabelText(motivoPagamentoValue, regular)));

                    // Only the causale object is checked, so a null or empty description still
                    // yields a row.
                    if (response.getCausale() != null) {
                        String causaleKey = (stringProvider.getStringResource(R.string.obtemex_causale));
                        String causaleValue = response.getCausale().getDescrizione();
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(causaleKey, light), new LabelText(causaleValue, regular)));
                    }
                    // The TRN/CRO row appears only for executed transfers; a null status code
                    // would throw on equals.
                    if (response.getTrnCro() != null && disposizione.getStatoCodice().equals(StatoDisposizione.ESEGUITO)) {
                        String trnkey = (stringProvider.getStringResource(R.string.obtemex_bonifico_sepa_trn_cro));
                        String trnValue = response.getTrnCro();
                        contentList.add(new DisposizioneLabelViewModel(new LabelText(trnkey, light), new LabelText(trnValue, regular)));
                    }

                    // The status row is always the last row, and its value is styled by status.
                    String statoKey = (stringProvider.getStringResource(R.string.obtemex_stato));
                    String statoValue = (stringProvider.getStatusLabel(disposizione.getStatoCodice()));
                    contentList.add(new DisposizioneLabelViewModel(new LabelText(statoKey, light), new LabelText(statoValue, stato)));

                    // VAR and EDC debit accounts turn the first flag off
                    if (Utils.matches(response.getContoAddebito(), ".*-VAR-.*")
                            || Utils.matches(response.getContoAddebito(), ".*-EDC-.*"))
                        editAllowed = false;

                    // The first flag is editAllowed. The second flag is true only when the
                    // response is not already marked as a quick operation.
                    content = new DettaglioContent(editAllowed, !response.isOperazioneVeloce(), contentList);
                    return content;
                });
    }

    /**
     * Forwards the clicked disposizione to the detail listener. The field is read once into a
     * local, so the null check and the call use the same reference, and nothing happens when no
     * listener was given.
     */
    @Override
    public void addFeedback(Disposizione disposizione) {
        DisposizioneClickListener listener = detailListener;
        if (listener != null)
            listener.onDisposizioneClick(disposizione);
    }
}
