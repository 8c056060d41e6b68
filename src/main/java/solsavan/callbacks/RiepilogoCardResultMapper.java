/*
 * Rx mapping step that takes a card top-up summary, pushes it into the summary fragment's view
 * model and buttons, and emits the top-up id downstream.
 */
package solsavan.callbacks;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.features.solsavan.RiepilogoSolsaVanFragment;
import it.bps.scrigno.services.solsavan.RiepilogoRicaricaCarta;

import rx.functions.Func1;

public final class RiepilogoCardResultMapper implements Func1 {
    public final RiepilogoSolsaVanFragment fragment;

    @Override
    public final Object call(Object object) {
        // Assigning to the parent type compiles because the held fragment is a
        // RiepilogoDispositivaFragment.
        RiepilogoDispositivaFragment fragment = this.fragment;
        // A non-summary input throws ClassCastException here before any UI change.
        RiepilogoRicaricaCarta card = (RiepilogoRicaricaCarta) object;
        fragment.riepilogoDispositivaViewModel.setIdDisposizione(card.getIdRicarica());
        // The add button is configured with true only when the card is not a quick operation, for
        // example false when isOperazioneVeloce is true.
        fragment.setupAggiungiButton(!card.isOperazioneVeloce());
        fragment.riepilogoDispositivaViewModel.setRiepilogoRicaricaCarta(card);
        fragment.showRipetiButton();
        // The id set on the view model above is also the emitted value.
        return card.getIdRicarica();
    }

    public RiepilogoCardResultMapper(RiepilogoSolsaVanFragment fragment) {
        this.fragment = fragment;
    }
}
