package app.zalratec.support;

import it.bps.scrigno.features.zalratec.ZalraTecFragment;
import it.bps.scrigno.services.profilo.BaseRecapiti;

import java.util.List;

/**
 * Processing the list to filter the numbers in it: only the valid ones (italian) stay in it.
 */
public final class NumeriFilterRunnable implements Runnable {


    public final ZalraTecFragment fragment;
    public final List<BaseRecapiti> recapiti;

    @Override
    public final void run() {
        // Removes from the passed list itself; size() is re-read each pass as the list shrinks.
        for (int i = 0; i < recapiti.size(); i++) {
            // Example: [ita, foreign, foreign, ita] ends as [ita, ita]; without i-- the second
            // foreign entry would be skipped.
            if (!recapiti.get(i).getIta()) {
                recapiti.remove(i);
                // the next element has moved into position i
                i--;
            }
        }

        fragment.selectorNumeroTelefono.setListaNumeri(recapiti, fragment, fragment.getFragmentManager());

    }

    public NumeriFilterRunnable(ZalraTecFragment fragment, List<BaseRecapiti> recapiti) {
        this.fragment = fragment;
        this.recapiti = recapiti;
    }
}
