/*
 * Sits between callers and MavAPIService. getMavDetail converts the DettaglioMav entity into a
 * MavDetail, while the other methods forward to the service and hand back its Observable
 * untouched. This class subscribes to nothing, so the caller owns subscription, threading and
 * error handling.
 */
package it.bps.scrigno.services.mav;

import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.entities.mav.DettaglioMav;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

import app.service.Placeholder;

public class MavManager extends Placeholder {

    public MavAPIService mavAPIService;

    @Inject
    public MavManager(MavAPIService mavAPIService) {
        this.mavAPIService = mavAPIService;
    }

    /**
     * map runs once per emitted DettaglioMav. Errors from the service skip the mapping and reach
     * the subscriber unchanged. An exception thrown inside call, such as one caused by a null
     * item, is delivered as onError.
     */
    public Observable<MavDetail> getMavDetail(String idDisposizione) {
        return mavAPIService
                .getDettaglioMav(idDisposizione)
                .map(new Func1<DettaglioMav, MavDetail>() {
                    @Override
                    public MavDetail call(DettaglioMav dettaglioMav) {
                        // Arguments must follow the MavDetail constructor order, with commissioni
                        // third and the four strings after it.
                        return new MavDetail(dettaglioMav.getNote(),
                                dettaglioMav.getImporto(),
                                dettaglioMav.getCommissioni(),
                                dettaglioMav.getCodiceIdentificativoMav(),
                                dettaglioMav.getNumeroRapportoAddebito(),
                                dettaglioMav.getDataEsecuzione(),
                                dettaglioMav.getCodiceIdentificativoPagamento());

                    }
                });
    }

    public Observable<VerificaMavResponse> pagamento(String idTransazione, String idRapporto, ConfermaBlocco confermaBlocco) {
        return mavAPIService.pagamentoMav(idTransazione, idRapporto, confermaBlocco);
    }

    public Observable<CommissioneMavResponse> recuperaCommissione(String idRapporto) {
        return mavAPIService.recuperaCommissioneMav(idRapporto);
    }

    public Observable<QuietanzaResponse> richiediQuietanza(String idMav) {
        return mavAPIService.recuperaPDF(idMav);
    }

    public Observable<VerificaMavResponse> verifica(String idRapporto, VerificaMavRequest verificaMavRequest) {
        return mavAPIService.verificaMav(idRapporto, verificaMavRequest);
    }

    public Observable<VerificaFattibilitaMavResponse> verificaFattibilitaMav(VerificaFattibilitaMavRequest verificaFattibilitaMavRequest) {
        return mavAPIService.verificaFattibilitaMav(verificaFattibilitaMavRequest);
    }
}
