/*
 * Builds the phone top-up detail and also provides the quick-operation and feedback actions for
 * it. getDettaglioBonifico fetches the detail by disposizione id and maps it into ordered
 * label/value rows. The net amount is always shown, falling back to zero, and negative commissions
 * are clamped to zero. The result's second flag depends on whether the response marks the
 * operation as already a quick operation. addBonificoOperazioneVeloce registers the disposizione
 * through OperazioniVelociManager, and addFeedback forwards the disposizione to the optional click
 * callback.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.dispositive.DettaglioTelsaLiaResponse;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.obtemex.presenter.SpanUtils;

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
 *
 * Classe che contiene i metodi per creare il dettaglio di una ricarica telefonica.
 */
public class TelsaLiaDelegates implements OperazioniVelociHandler, BonificoOperations, DettaglioProvider {

    /**
     * Source of the detail Observable, read when getDettaglioBonifico is called.
     */
    public DispositiveManager dispositiveManager;
    /**
     * Used only by addBonificoOperazioneVeloce to register quick operations.
     */
    public OperazioniVelociManager operazioniVeloci;
    /**
     * Resolves captions and status text inside the map function, when the response arrives.
     */
    public LabelResolver resources;
    /**
     * May be null; addFeedback then does nothing.
     */
    public DisposizioneClickListener callback;

    public TelsaLiaDelegates(DispositiveManager dispositiveManager, OperazioniVelociManager operazioniVeloci,
                                       LabelResolver resources, DisposizioneClickListener callback ) {
        this.dispositiveManager = dispositiveManager;
        this.operazioniVeloci = operazioniVeloci;
        this.resources = resources;
        this.callback = callback;
    }

    /**
     * Constant true, independent of the disposizione or its state.
     */
    @Override
    public boolean isOperazioneVeloceEnabled() {
        return true;
    }

    /**
     * Constant true as well.
     */
    @Override
    public boolean isBonificoEnabled() {
        return true;
    }

    /**
     * The operation code is the fixed string "RICARICA_TELEFONICA" rather than the disposizione's
     * type, and the Boolean Observable comes straight from the manager.
     */
    @Override
    public Observable<Boolean> addBonificoOperazioneVeloce(Disposizione disposizione) {
        String idDisposizione = disposizione.getIdDisposizione();
        String codOperazione = "RICARICA_TELEFONICA";
        return operazioniVeloci.addOperazione(idDisposizione, codOperazione);
    }

    /**
     * Only the id is sent for the detail, with no operation code. All rows are built inside map
     * once the response is emitted.
     */
    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
        return dispositiveManager.dettaglioTelsaLia(disposizione.getIdDisposizione())
                .map(new Func1<DettaglioTelsaLiaResponse, DettaglioContent>() {
                    @Override
                    public DettaglioContent call(DettaglioTelsaLiaResponse response) {

                        ArrayList<DisposizioneLabelViewModel> models = new ArrayList<>();

                        TextStyle styleLight = TextStyle.TextStyles.light;
                        TextStyle styleRegular = TextStyle.TextStyles.regular;
                        TextStyle styleStato = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());

                        TextStyle styleTipo = new TextStyle("Montserrat-Regular", 14, R.color.text__list_controllare, false);

                        // Type label fed to addFirstLabel; its builder then goes through
                        // appendDisposizione and buildText in that order to give the send-date
                        // value.
                        String tipo = resources.getStringResource(R.string
                                .obtemex_type_ricarica_telefonica);
                        LabelText label = new LabelText(tipo, styleTipo);
                        StringBuilder mBuilder = SpanUtils.addFirstLabel(models, new DisposizioneLabelViewModel(label));

                        SpanUtils.appendDisposizione(disposizione, mBuilder, " ");

                        String value = SpanUtils.buildText(disposizione, mBuilder);

                        String labelDataInvio = resources.getStringResource(R.string.obtemex_data_invio);
                        LabelText dataInvioLabelText = new LabelText(labelDataInvio, styleLight);
                        LabelText dataInvioText = new LabelText(value, styleRegular);

                        models.add(new DisposizioneLabelViewModel(dataInvioLabelText, dataInvioText));

                        // The check dereferences getImporto() before testing the inner value, so
                        // the disposizione must carry an importo object for this line to pass.
                        if (disposizione.getImporto().getImporto() != null) {
                            String labelImportoTotale = resources.getStringResource(R.string.obtemex_importo_totale);
                            LabelText importoTotaleLabelText = new LabelText(labelImportoTotale, styleLight);
                            String importoTotale = SpanUtils.formatImporto(disposizione, disposizione.getImporto().getImporto());
                            LabelText importoTotaleValueText = new LabelText(importoTotale, styleRegular);
                            models.add(new DisposizioneLabelViewModel(importoTotaleLabelText, importoTotaleValueText));
                        }

                        // The amount row is always added. The value is the response's net amount
                        // only when it is present and strictly positive, otherwise zero. Examples:
                        // net 12.5 shows 12.5; net 0, -3 or missing shows 0.
                        BigDecimal importoNetto = null;
                        if (response.getImportoNetto() != null && response.getImportoNetto().getImporto() > 0) {
                            importoNetto = new BigDecimal(response.getImportoNetto().getImporto());
                        } else {
                            importoNetto = new BigDecimal(0);
                        }
                        // Voce Importo
                        String labelImporto = resources.getStringResource(R.string.obtemex_importo);
                        LabelText importoLabelText = new LabelText(labelImporto, styleLight);
                        String importo = SpanUtils.formatImporto(disposizione, importoNetto);
                        LabelText importoValueText = new LabelText(importo, styleRegular);
                        models.add(new DisposizioneLabelViewModel(importoLabelText, importoValueText));

                        // Voce commissione
                        if (response.getCommissioni() != null) {
                            BigDecimal commissioniNetti = null;
                            // Here zero is kept and only negatives are clamped, unlike the net
                            // amount's strict check. Example: -1 shows 0, 0 shows 0, 2 shows 2.
                            if (response.getCommissioni().getImporto() >= 0) {
                                commissioniNetti = new BigDecimal(response.getCommissioni().getImporto());
                            } else {
                                commissioniNetti = new BigDecimal(0);
                            }

                            String labelCommissioni = resources.getStringResource(R.string.obtemex_commissioni);
                            LabelText commissioniLabelText = new LabelText(labelCommissioni, styleLight);
                            // Formatted with Utils.formatDecimal rather than
                            // SpanUtils.formatImporto, so this value does not go through the
                            // disposizione-aware formatter used for the amount rows.
                            String commissioni = Utils.formatDecimal(commissioniNetti);
                            LabelText commissioniValueText = new LabelText(commissioni, styleRegular);
                            models.add(new DisposizioneLabelViewModel(commissioniLabelText, commissioniValueText));
                        }

                        // The rapporto value is the disposizione's label, not its codiceRapporto.
                        // The row is added without a null check.
                        String numeroRapporto = disposizione.getLabel();
                        String labelRapporto = resources.getStringResource(R.string.obtemex_numero_rapporto);
                        LabelText rapportoLabelText = new LabelText(labelRapporto, styleLight);
                        LabelText rapportoText = new LabelText(numeroRapporto, styleRegular);

                        models.add(new DisposizioneLabelViewModel(rapportoLabelText, rapportoText));

                        String labelNumeroCarta = resources.getStringResource(R.string
                                .obtemex_ricarica_telefonica_numero_telefono);
                        LabelText numeroCartaLabelText = new LabelText(labelNumeroCarta, styleLight);
                        // The phone number and operator rows are added unconditionally, whatever
                        // the response holds.
                        String numeroCarta = response.getNumeroTelefono();
                        LabelText numeroCartaText = new LabelText(numeroCarta, styleRegular);
                        models.add(new DisposizioneLabelViewModel(numeroCartaLabelText, numeroCartaText));

                        String labelSkillaNome = resources.getStringResource(R.string
                                .obtemex_ricarica_telefonica_operatore);
                        LabelText nomeLabelText = new LabelText(labelSkillaNome, styleLight);
                        String skillaNome = response.getGestore();
                        LabelText skillaNomeText = new LabelText(skillaNome, styleRegular);
                        models.add(new DisposizioneLabelViewModel(nomeLabelText, skillaNomeText));

                        // Status row, styled by the state code through styleStato.
                        String labelSkillaStato = resources.getStringResource(R.string.obtemex_stato);
                        LabelText statoLabelText = new LabelText(labelSkillaStato, styleLight);
                        String skillaStato = resources.getStatusLabel(disposizione.getStatoCodice());
                        LabelText skillaStatoText = new LabelText(skillaStato, styleStato);
                        models.add(new DisposizioneLabelViewModel(statoLabelText, skillaStatoText));

                        // The flag is the inverse of the response's quick-operation marker.
                        // Example: isOperazioneVeloce true gives false.
                        boolean isBonificoVisible = !response.isOperazioneVeloce();

                        // The first flag is fixed true here, while the other two delegates pass
                        // false.
                        return new DettaglioContent(true, isBonificoVisible, models);
                    }
                });
    }

    /**
     * Forwards the disposizione to the click listener; with no listener set, the call has no
     * effect.
     */
    @Override
    public void addFeedback(Disposizione disposizione) {
        if (callback != null) {
            callback.onDisposizioneClick(disposizione);
        }
    }

}
