package it.bps.scrigno.features.telsalia;

import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;
import it.bps.scrigno.services.telsalia.PagamentoTelsaLiaResponse;
import it.bps.scrigno.services.telsalia.TelsaLiaManager;
import it.bps.scrigno.services.telsalia.VerificaTelsaLiaRequest;

import javax.inject.Inject;

import rx.Observable;

/**
 * Thin pass-through to TelsaLiaManager. It keeps no state and adds no threading, so
 * scheduling and errors come from the manager's observables.
 */
public class RiepilogoTelsaLiaViewModel {
    public TelsaLiaManager telsaLiaManager;

    @Inject
    public RiepilogoTelsaLiaViewModel(TelsaLiaManager telsaLiaManager) {
        this.telsaLiaManager = telsaLiaManager;
    }

    /**
     * Passes crittografia and authResult to the manager's payment call unchanged.
     */
    public Observable<PagamentoTelsaLiaResponse> effettuaDispositiva(String crittografia, ConfermaBlocco authResult) {
        return telsaLiaManager.pagamento(crittografia, authResult);
    }

    public Observable<VerificaDispositivaChoiceResponse> verificaRicarica(VerificaTelsaLiaRequest request) {
        return telsaLiaManager.verifica(request);
    }
}
