/*
 * Opens the movement detail screen when a current-account movement row is tapped. It takes the
 * chosen account's idRapporto from the view model and builds a DettaglioMovimentoFragment from the
 * account movement list entry at the tapped position. The hosting LandingPageActivity then shows
 * it without animation.
 */
package app.controllare.listeners;

import it.bps.scrigno.entities.Movimento;
import it.bps.scrigno.entities.MovimentoBase;
import it.bps.scrigno.features.controllare.ControllareFragment;
import it.bps.scrigno.features.controllare.ControllareRecyclerAdapter;
import it.bps.scrigno.features.controllare.dettagliomovimenti.DettaglioMovimentoFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;

public final class ContoItemClickListener implements ControllareRecyclerAdapter.OnItemClickListener {
    public final ControllareFragment fragment;

    public ContoItemClickListener(ControllareFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onItemClickListener(MovimentoBase movimentoBase, int position) {
        Movimento movimento = (Movimento) movimentoBase;
        String idRapporto = this.fragment.controllareViewModel.getContofromItem(
                this.fragment.controllareViewModel.getItemScelto()).getIdRapporto();
        // The local variable shadows the field name, and this.fragment still refers to the
        // ControllareFragment whose activity is used below.
        DettaglioMovimentoFragment fragment
                = DettaglioMovimentoFragment.newInstance(this.fragment.controllareViewModel.getListaMovimentiConto().get(position), idRapporto);
        ((LandingPageActivity) this.fragment.getActivity()).showDettagliFragmentNoAnimation(fragment);
    }
}
