package app.profile.callbacks;

import androidx.viewpager.widget.ViewPager;

import it.bps.scrigno.features.profilo.ProfiloFragment;

/**
 * Keeps the tab selector on the page shown. The page itself is told it is shown by
 * BaseDialogFragment (user-visible hint, then willShow(true) the first time).
 */
public final class ProfiloPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ProfiloFragment fragment;

    public ProfiloPageChangeListener(ProfiloFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (fragment.selettoreFiltri.categorie != null && position < fragment.selettoreFiltri.categorie.size()) {
            fragment.selettoreFiltri.selectTab(position);
        }
    }
}
