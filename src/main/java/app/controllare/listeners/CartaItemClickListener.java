/*
 * Opens the movement detail screen when a card movement row is tapped. It reads the chosen card's
 * IBAN from the fragment's view model and builds a DettaglioMovimentoFragment from the card
 * movement list entry at the tapped position. The hosting LandingPageActivity then shows that
 * fragment without animation.
 */
package app.controllare.listeners;

import it.bps.scrigno.entities.MovimentoBase;
import it.bps.scrigno.entities.MovimentoCarta;
import it.bps.scrigno.features.controllare.ControllareFragment;
import it.bps.scrigno.features.controllare.ControllareRecyclerAdapter;
import it.bps.scrigno.features.controllare.dettagliomovimenti.DettaglioMovimentoFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;

public final class CartaItemClickListener implements ControllareRecyclerAdapter.OnItemClickListener {
    public final ControllareFragment fragment;

    public CartaItemClickListener(ControllareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClickListener(MovimentoBase movimentoBase, int position) {
        // The cast throws ClassCastException if the tapped entry is not a MovimentoCarta, so this
        // listener belongs only on card movement lists.
        MovimentoCarta movimento = (MovimentoCarta) movimentoBase;
        String iban = this.fragment.controllareViewModel.getCartaContofromItem(
                this.fragment.controllareViewModel.getItemScelto()).getIdentificativoCartaConto().getIban();
        // The detail comes from the view model list at position, not from movimentoBase, so the
        // adapter's positions must match that list.
        DettaglioMovimentoFragment dettaglioFragment
                = DettaglioMovimentoFragment.newInstance(
                this.fragment.controllareViewModel.getListaMovimentiCarta().get(position),
                iban);
        ((LandingPageActivity) this.fragment.getActivity()).showDettagliFragmentNoAnimation(dettaglioFragment);
    }
}
