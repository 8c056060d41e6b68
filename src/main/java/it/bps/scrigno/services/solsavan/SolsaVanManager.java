/*
 * Routes card top-up calls to remote interfaces that are all built from one RestAdapter. For
 * verify, confirm and detail lookups the card type picks the conto or prepagata interface. Any
 * other type throws a ValidationException straight from the method rather than through the
 * returned Observable. Accounts, denominations, card type lookups and frequencies each go to one
 * fixed interface. verify sends a body that the two private helpers build from a RicaricaCarta,
 * and confirm sends a transaction id with the OTP and SMS codes. Results are the interfaces'
 * Observables, passed through a mapper where one is named.
 */
package it.bps.scrigno.services.solsavan;

import androidx.annotation.NonNull;

import app.topup.CardCommissionMapper;
import app.topup.OtpConfirmationMapper;
import app.topup.SolsaVanDetailMapper;
import app.topup.TagliMapper;
import app.topup.TransactionConfirmationMapper;
import app.service.ApiClientHolder;
import app.core.beneficiario.detail.ValidationException;

import it.bps.scrigno.entities.AutenticazioneOtpRequest;
import it.bps.scrigno.entities.symerix.ConfirmationResult;
import it.bps.scrigno.entities.symerix.OriginalRapporto;
import it.bps.scrigno.entities.symerix.Rapporto;
import it.bps.scrigno.entities.solsavan.CardTypeAndCommission;
import it.bps.scrigno.entities.solsavan.DettagliPagamentoRicaricaCarta;
import it.bps.scrigno.entities.solsavan.DettaglioRapportoRicarica;
import it.bps.scrigno.entities.solsavan.RicaricaCarta;
import it.bps.scrigno.entities.solsavan.Tagli;
import it.bps.scrigno.features.solsavan.SolsaVanModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.ITipoAutenticazioneAPI;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

public class SolsaVanManager extends ApiClientHolder {
    /**
     * Message for the ValidationException that each card-type switch throws when the type is
     * neither CONTO nor PREPAGATA.
     */
    private static final String IL_TIPO_DI_CARTA_DEVE_ESSERE_CONTO_O_PREPAGATA = "Il tipo di carta deve essere conto o prepagata";
    private static final String IMPORTO_MASSIMO_RICARICA_HEADER_KEY = "importoMassimoRicarica";
    private static final String IMPORTO_MINIMO_RICARICA_HEADER_KEY = "importoMinimoRicarica";
    public boolean simulate = true;
    private ISolsaVanAPI iSolsaVanAPI;
    private ISolsaVanContoAPI iSolsaVanContoAPI;
    private ISolsaVanPrepagateAPI iSolsaVanPrepagateAPI;
    private ITipoAutenticazioneAPI iTipoAutenticazioneAPI;
    /**
     * Supplies the display label for each frequency in getFrequenze.
     */
    private LabelResolver resourceProvider;

    /**
     * All four proxies come from the same adapter that is also handed to the superclass, so they
     * share its endpoint and converter setup.
     */
    @Inject
    public SolsaVanManager(RestAdapter restAdapter, LabelResolver resourceProvider) {
        super(restAdapter);
        this.iSolsaVanAPI = restAdapter.create(ISolsaVanAPI.class);
        this.iSolsaVanContoAPI = restAdapter.create(ISolsaVanContoAPI.class);
        this.iSolsaVanPrepagateAPI = restAdapter.create(ISolsaVanPrepagateAPI.class);
        this.iTipoAutenticazioneAPI = restAdapter.create(ITipoAutenticazioneAPI.class);
        this.resourceProvider = resourceProvider;
    }

    /**
     * The "ALTRO" denomination key is sent as a null key with the amount alone; any other key,
     * null included, is sent unchanged. For example, key "ALTRO" with amount 25 gives (null, 25),
     * while key "T1" with amount 25 gives ("T1", 25).
     */
    @NonNull
    private DettagliPagamentoRicaricaCarta makeDettagliPagamentoRicaricaCarta(RicaricaCarta ricaricaCarta) {
        return new DettagliPagamentoRicaricaCarta(("ALTRO".equals(ricaricaCarta.getChiaveTaglio()) ? null : ricaricaCarta.getChiaveTaglio()), ricaricaCarta.getImporto());
    }

    /**
     * Exactly one authentication part is set. With no SMS code the body carries an empty OTP
     * request and no SMS request; with a code such as "1234" it carries no OTP request and an SMS
     * request holding "1234". The execution date is converted with Utils.x only when present and
     * is otherwise sent as null.
     */
    @NonNull
    private RicaricaCartaConto makeRicaricaCartaConto(RicaricaCarta ricaricaCarta, String codiceSms, DettagliPagamentoRicaricaCarta dettagliPagamentoRicaricaCarta) {
        return new RicaricaCartaConto(
                ricaricaCarta.getNumeroCarta(),
                dettagliPagamentoRicaricaCarta,
                ricaricaCarta.getDescrizione(),
                (ricaricaCarta.getDataEsecuzione() != null ? Utils.x(ricaricaCarta.getDataEsecuzione()) : null),
                ricaricaCarta.getFrequenza(),
                (codiceSms != null ? null : new AutenticazioneOtpRequest()),
                codiceSms != null ? new AutenticazioneSmsRequest(codiceSms) : null
        );
    }

    /**
     * Both codes travel together in one CodiceConferma whichever card type is used. A null type
     * makes the switch throw a NullPointerException.
     */
    public Observable<RiepilogoRicaricaCarta> confirm(SolsaVanModel.CardType type, int idRapporto, String idTransazione, String codiceOtp, String codiceSms) {
        CodiceConferma codiceConferma = new CodiceConferma(codiceOtp, codiceSms);
        switch (type) {
            case CONTO:
                return this.iSolsaVanContoAPI.confirm(idRapporto, idTransazione, codiceConferma);
            case PREPAGATA:
                return this.iSolsaVanPrepagateAPI.confirm(idRapporto, idTransazione, codiceConferma);
            default:
                throw new ValidationException(IL_TIPO_DI_CARTA_DEVE_ESSERE_CONTO_O_PREPAGATA);
        }
    }

    public Observable<TipoAutenticazioneResponse> getAuthType() {
        return this.iTipoAutenticazioneAPI.tipoAutenticazione();
    }

    public Observable<DettaglioSolsaVan> getDettaglioSolsaVan(SolsaVanModel.CardType type, String idRicarica) {
        SolsaVanDetailMapper mapper = SolsaVanDetailMapper.INSTANCE;
        switch (type) {
            case CONTO:
                return this.iSolsaVanContoAPI.getRicaricaById(idRicarica).map(mapper);
            case PREPAGATA:
                return this.iSolsaVanPrepagateAPI.getRicaricaById(idRicarica).map(mapper);
            default:
                throw new ValidationException(IL_TIPO_DI_CARTA_DEVE_ESSERE_CONTO_O_PREPAGATA);
        }
    }

    /**
     * Always asks the conto interface, whatever the card type. Each Frequenza becomes a Ricorrenza
     * keyed by its constant's name and labelled by resourceProvider, in the order the server
     * returns them. An empty list maps to an empty list.
     */
    public Observable<List<DettaglioRapportoRicarica.Ricorrenza>> getFrequenze() {
        return this.iSolsaVanContoAPI.getFrequenze().map(original -> {
            List<DettaglioRapportoRicarica.Ricorrenza> ricorrenze = new ArrayList<>();
            for (Frequenza frequenza : original) {
                ricorrenze.add(new DettaglioRapportoRicarica.Ricorrenza(frequenza.getFrequenza().name(), this.resourceProvider.getRecurrenceLabel(frequenza.getFrequenza())));
            }
            return ricorrenze;
        });
    }

    public Observable<List<Rapporto>> getRapporti() {
        return this.iSolsaVanAPI.getRapporti().map(OriginalRapporto::transformOriginalRapportiToRapporti);
    }

    /**
     * A new TagliMapper is built on each call with this manager and remap_taglio. Its result is
     * then cast to Tagli, so any other result type fails the stream with a ClassCastException.
     */
    public Observable<Tagli> getTagli(int idConto, ParametriTaglio parametriTaglio, BigDecimal remap_taglio) {
        return this.iSolsaVanAPI.getTagli(idConto, parametriTaglio).map(new TagliMapper(this, remap_taglio)).map(Tagli.class::cast);
    }

    public Observable<CardTypeAndCommission> getTipoCartaECommissione(String numeroCarta) {
        return this.iSolsaVanAPI.getTipoCartaECommissione(numeroCarta).map(CardCommissionMapper.INSTANCE);
    }

    /**
     * The body is built before the type is checked. CONTO results pass through
     * TransactionConfirmationMapper and PREPAGATA results through OtpConfirmationMapper, and both
     * end as a ConfirmationResult.
     */
    public Observable<ConfirmationResult> verify(SolsaVanModel.CardType type, int idConto, RicaricaCarta ricaricaCarta, String codiceSms) {
        RicaricaCartaConto ricaricaCartaConto = makeRicaricaCartaConto(ricaricaCarta, codiceSms, makeDettagliPagamentoRicaricaCarta(ricaricaCarta));
        switch (type) {
            case CONTO:
                return this.iSolsaVanContoAPI.verify(idConto, ricaricaCartaConto).map(TransactionConfirmationMapper.INSTANCE);
            case PREPAGATA:
                return this.iSolsaVanPrepagateAPI.verify(idConto, ricaricaCartaConto).map(OtpConfirmationMapper.INSTANCE);
            default:
        }
        // Reached only from the empty default branch, since both cases return.
        throw new ValidationException(IL_TIPO_DI_CARTA_DEVE_ESSERE_CONTO_O_PREPAGATA);
    }
}
