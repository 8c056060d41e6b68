package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.features.solsavan.SolsaVanModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.solsavan.DettaglioSolsaVan;
import it.bps.scrigno.services.solsavan.SolsaVanManager;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;

import app.core.util.StringMasker;
import app.obtemex.presenter.SpanUtils;

import rx.Observable;

import app.obtemex.contract.BonificoOperations;
import app.obtemex.contract.DettaglioProvider;
import app.obtemex.contract.OperazioniVelociHandler;
import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;
import app.pagare.callbacks.DisposizioneClickListener;

/**
 * Detail, quick-operation and repeat delegates for card top-ups (prepaid, scheduled prepaid and
 * carta conto). The detail comes from SolsaVanManager, which picks the conto or prepaid service.
 */
public class SolsaVanDelegates implements OperazioniVelociHandler, BonificoOperations, DettaglioProvider {

    public OperazioniVelociManager operazioniVeloci;
    public SolsaVanManager solsaVanManager;
    public LabelResolver resources;
    /**
     * May be null; addFeedback checks it before use.
     */
    public DisposizioneClickListener callback;

    public SolsaVanDelegates(OperazioniVelociManager operazioniVeloci, SolsaVanManager solsaVanManager,
                             LabelResolver resources, DisposizioneClickListener callback) {
        this.operazioniVeloci = operazioniVeloci;
        this.solsaVanManager = solsaVanManager;
        this.resources = resources;
        this.callback = callback;
    }

    @Override
    public boolean isOperazioneVeloceEnabled() {
        return true;
    }

    @Override
    public boolean isBonificoEnabled() {
        return true;
    }

    @Override
    public Observable<Boolean> addBonificoOperazioneVeloce(Disposizione disposizione) {
        return operazioniVeloci.addOperazione(disposizione.getIdDisposizione(), disposizione.getTipoCodice().getOperazioneVeloceType());
    }

    @Override
    public void addFeedback(Disposizione disposizione) {
        if (callback != null) {
            callback.onDisposizioneClick(disposizione);
        }
    }

    @Override
    public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
        // Only carta conto top-ups go to the conto service; one-off and scheduled prepaid top-ups
        // share the prepaid one, as they share one label in LabelResolver.
        SolsaVanModel.CardType cardType = disposizione.getTipo() == Dispositive.RICARICA_CARTA_CONTO
                ? SolsaVanModel.CardType.CONTO : SolsaVanModel.CardType.PREPAGATA;
        return solsaVanManager.getDettaglioSolsaVan(cardType, disposizione.getIdDisposizione()).map((DettaglioSolsaVan dettaglio) -> {
            ArrayList<DisposizioneLabelViewModel> models = new ArrayList<>();

            TextStyle styleLight = TextStyle.TextStyles.light;
            TextStyle styleRegular = TextStyle.TextStyles.regular;
            TextStyle styleStato = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());
            TextStyle styleTipo = new TextStyle("Montserrat-Regular", 14, R.color.text__list_controllare, false);

            LabelText label = new LabelText(resources.getDispositiveLabel(disposizione.getTipo()), styleTipo);
            StringBuilder mBuilder = SpanUtils.addFirstLabel(models, new DisposizioneLabelViewModel(label));
            SpanUtils.appendDisposizione(disposizione, mBuilder, " ");
            String value = SpanUtils.buildText(disposizione, mBuilder);
            models.add(new DisposizioneLabelViewModel(new LabelText(resources.getStringResource(R.string.obtemex_data_invio), styleLight),
                    new LabelText(value, styleRegular)));

            if (dettaglio.getImportoTotale() != null) {
                String importoTotale = SpanUtils.formatImporto(disposizione, dettaglio.getImportoTotale());
                models.add(new DisposizioneLabelViewModel(new LabelText(resources.getStringResource(R.string.obtemex_importo_totale), styleLight),
                        new LabelText(importoTotale, styleRegular)));
            }

            if (dettaglio.getImporto() != null) {
                String importo = SpanUtils.formatImporto(disposizione, dettaglio.getImporto());
                models.add(new DisposizioneLabelViewModel(new LabelText(resources.getStringResource(R.string.obtemex_importo), styleLight),
                        new LabelText(importo, styleRegular)));
            }

            if (dettaglio.getCommissione() != null) {
                String commissioni = SpanUtils.formatImporto(disposizione, dettaglio.getCommissione());
                models.add(new DisposizioneLabelViewModel(new LabelText(resources.getStringResource(R.string.obtemex_commissioni), styleLight),
                        new LabelText(commissioni, styleRegular)));
            }

            // As for phone top-ups, the account row shows the disposition label.
            models.add(new DisposizioneLabelViewModel(new LabelText(resources.getStringResource(R.string.obtemex_numero_rapporto), styleLight),
                    new LabelText(disposizione.getLabel(), styleRegular)));

            String numeroCarta = dettaglio.getNumeroCarta();
            if (numeroCarta != null) {
                // 16-digit card numbers are shown masked, any other length as received.
                String carta = numeroCarta.length() == 16 ? StringMasker.formatMaskedCard(numeroCarta) : numeroCarta;
                models.add(new DisposizioneLabelViewModel(new LabelText(resources.getStringResource(R.string.solsavan_riepilogo_numero_carta), styleLight),
                        new LabelText(carta, styleRegular)));
            }

            String stato = resources.getStatusLabel(disposizione.getStatoCodice());
            models.add(new DisposizioneLabelViewModel(new LabelText(resources.getStringResource(R.string.obtemex_stato), styleLight),
                    new LabelText(stato, styleStato)));

            // The bonifico action is hidden once the top-up is already a quick operation.
            return new DettaglioContent(true, !dettaglio.isOperazioneVeloce(), models);
        });
    }
}
