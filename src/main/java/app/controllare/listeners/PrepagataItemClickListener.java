/*
 * Opens the movement detail screen when a prepaid card movement row is tapped. It reads the chosen
 * prepaid card's number from the view model and builds a DettaglioMovimentoFragment from the
 * prepaid movement list entry at the tapped position. The hosting LandingPageActivity then shows
 * it without animation.
 */
package app.controllare.listeners;

import it.bps.scrigno.entities.MovimentoBase;
import it.bps.scrigno.entities.MovimentoCartaPrepagata;
import it.bps.scrigno.features.controllare.ControllareFragment;
import it.bps.scrigno.features.controllare.ControllareRecyclerAdapter;
import it.bps.scrigno.features.controllare.dettagliomovimenti.DettaglioMovimentoFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;

public final class PrepagataItemClickListener implements ControllareRecyclerAdapter.OnItemClickListener {
    public final ControllareFragment fragment;

    public PrepagataItemClickListener(ControllareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClickListener(MovimentoBase movimentoBase, int position) {
        // The cast throws ClassCastException unless the tapped entry is a MovimentoCartaPrepagata.
        MovimentoCartaPrepagata movimento = (MovimentoCartaPrepagata) movimentoBase;
        String numeroCarta = this.fragment.controllareViewModel.getCartaPrepagatafromItem(
                this.fragment.controllareViewModel.getItemScelto()).getIdentificativoCartaPrepagata().getNumeroCarta();
        // Here the second argument is the card number, where the account and card listeners pass
        // an idRapporto or an IBAN.
        DettaglioMovimentoFragment dettaglioFragment
                = DettaglioMovimentoFragment.newInstance(this.fragment.controllareViewModel.getListaMovimentiCartaPrepagata().get(position), numeroCarta);
        ((LandingPageActivity) this.fragment.getActivity()).showDettagliFragmentNoAnimation(dettaglioFragment);
    }
}
