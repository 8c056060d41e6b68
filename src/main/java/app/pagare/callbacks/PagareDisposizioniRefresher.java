package app.pagare.callbacks;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.helpers.ui.BoxDisposizioni;

import java.util.List;

/**
 * Redraws the recent orders under the pay tab's selector from the list registered in the view
 * model: one box per order, or the first-access message when there is none.
 */
public final class PagareDisposizioniRefresher implements Runnable {

    public final PagareFragment fragment;

    public PagareDisposizioniRefresher(PagareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        List<Disposizione> disposizioni = fragment.pagareViewModel.getListaDisposizioni();
        fragment.containerDisposizioni.removeAllViews();
        if (disposizioni == null || disposizioni.isEmpty()) {
            fragment.showFirstAccess();
            return;
        }
        fragment.hideFirstAccess();
        for (Disposizione disposizione : disposizioni) {
            fragment.containerDisposizioni.addView(new BoxDisposizioni(fragment.getActivity(), disposizione, fragment));
        }
    }
}
