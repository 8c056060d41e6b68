/*
 * Rx map step that records the top-up id from a payment response into the summary view model, sets
 * up the add button, and passes the same response on.
 */
package app.telsalia.callbacks;

import it.bps.scrigno.features.telsalia.RiepilogoTelsaLiaFragment;
import it.bps.scrigno.services.telsalia.PagamentoTelsaLiaResponse;

import rx.functions.Func1;

public final class RicaricaResponseMapperAlt implements Func1<PagamentoTelsaLiaResponse, PagamentoTelsaLiaResponse> {

    public final RiepilogoTelsaLiaFragment fragment;

    public RicaricaResponseMapperAlt(RiepilogoTelsaLiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public PagamentoTelsaLiaResponse call(PagamentoTelsaLiaResponse pagamentoTelsaLiaResponse) {
        // String concatenation turns the id into text, so an id of 42 is stored as "42".
        fragment.riepilogoDispositivaViewModel.setIdDisposizione("" + pagamentoTelsaLiaResponse.getIdRicarica());
        // The button gets the negation of getOperazioneVeloce(), so a response flagged true there
        // passes false.
        fragment.setupAggiungiButton(!pagamentoTelsaLiaResponse.getOperazioneVeloce());
        return pagamentoTelsaLiaResponse;
    }
}
