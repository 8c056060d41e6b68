package it.bps.scrigno.services.quietanza;

import app.service.ApiClientHolder;

import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;
import it.bps.scrigno.services.bonifico.IPagamentoBonificoAPI;
import it.bps.scrigno.services.dratetia.IDrateTiaAPI;
import it.bps.scrigno.services.mav.IPagamentoMavAPI;
import it.bps.scrigno.services.symerix.ISymerixAPI;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

/**
 * Fetches a payment receipt (PDF, Base64) through the receipt endpoint of the payment's own kind.
 */
public class QuietanzaAPIService extends ApiClientHolder {

    private IPagamentoBonificoAPI bonificoAPI;
    private IPagamentoMavAPI mavAPI;
    private IDrateTiaAPI drateTiaAPI;
    private ISymerixAPI symerixAPI;

    @Inject
    public QuietanzaAPIService(RestAdapter restAdapter) {
        super(restAdapter);
        this.bonificoAPI = restAdapter.create(IPagamentoBonificoAPI.class);
        this.mavAPI = restAdapter.create(IPagamentoMavAPI.class);
        this.drateTiaAPI = restAdapter.create(IDrateTiaAPI.class);
        this.symerixAPI = restAdapter.create(ISymerixAPI.class);
    }

    /**
     * Kinds without an endpoint of their own (the SEPA transfer family) use the transfer receipt.
     */
    public Observable<QuietanzaResponse> recuperaPDF(Dispositive dispositive, String id) {
        if (dispositive != null) {
            switch (dispositive) {
                case BONIFICO_ISTANTANEO:
                    return bonificoAPI.recuperaPDFBonificoIstantaneo(id);
                case BONIFICO_TESORERIA:
                    return bonificoAPI.recuperaPDFBonificoTesoreria(id);
                case MAV:
                    return mavAPI.recuperaPDF(id);
                case BOLLO_AUTO:
                    return drateTiaAPI.quietanza(id);
                case BOLLETTINO_POSTALE:
                    return symerixAPI.getQuietanza(id);
                default:
                    break;
            }
        }
        return bonificoAPI.recuperaPDF(id);
    }
}
