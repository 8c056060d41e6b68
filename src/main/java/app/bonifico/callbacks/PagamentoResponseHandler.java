/*
 * RxJava Func1 for a map step. It stores the payment response's bonifico id in the riepilogo view
 * model, configures the aggiungi button, and returns the same response so the stream carries it
 * on.
 */
package app.bonifico.callbacks;

import it.bps.scrigno.entities.bonifico.PagamentoBonificoResponse;
import it.bps.scrigno.features.bonifico.RiepilogoBonificoFragment;

import rx.functions.Func1;

// Handles the PagamentoBonificoResponse and sets up aggiungi button
public final class PagamentoResponseHandler implements Func1<PagamentoBonificoResponse, PagamentoBonificoResponse> {

    public final RiepilogoBonificoFragment fragment;

    public PagamentoResponseHandler(final RiepilogoBonificoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public PagamentoBonificoResponse call(final PagamentoBonificoResponse r) {
        fragment.riepilogoDispositivaViewModel.setIdDisposizione(String.valueOf(r.getIdBonifico()));
        // The button setup receives the inverse of isOperazioneVeloce, so a fast operation passes
        // false.
        fragment.setupAggiungiButton(!r.isOperazioneVeloce());
        return r;
    }
}
