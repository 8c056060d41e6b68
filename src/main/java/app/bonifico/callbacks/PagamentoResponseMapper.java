/*
 * Same steps as PagamentoResponseHandler: it records the bonifico id as the idDisposizione, calls
 * setupAggiungiButton with the negated isOperazioneVeloce, and passes the unchanged response down
 * the Rx chain.
 */
package app.bonifico.callbacks;

import it.bps.scrigno.entities.bonifico.PagamentoBonificoResponse;
import it.bps.scrigno.features.bonifico.RiepilogoBonificoFragment;

import rx.functions.Func1;

// Maps the PagamentoBonificoResponse to set idDisposizione and setup aggiungi button
public final class PagamentoResponseMapper implements Func1<PagamentoBonificoResponse, PagamentoBonificoResponse> {

    public final RiepilogoBonificoFragment fragment;

    public PagamentoResponseMapper(final RiepilogoBonificoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public PagamentoBonificoResponse call(final PagamentoBonificoResponse r) {
        // String.valueOf turns the id into text before it reaches the view model.
        fragment.riepilogoDispositivaViewModel.setIdDisposizione(String.valueOf(r.getIdBonifico()));
        fragment.setupAggiungiButton(!r.isOperazioneVeloce());
        return r;
    }
}
