package app.profile.callbacks;

import androidx.viewpager.widget.ViewPager;

import java.util.HashSet;
import java.util.Set;

import app.ui.tabprofile.ProfiloPagerAdapter;
import it.bps.scrigno.features.profilo.ProfiloFragment;
import it.bps.scrigno.helpers.features.BaseDialogFragment;

/**
 * Keeps the tab selector on the page shown and tells the page it is shown, with true the first
 * time (my data loads its contacts then).
 */
public final class ProfiloPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ProfiloFragment fragment;
    private final Set<Integer> shown = new HashSet<>();

    public ProfiloPageChangeListener(ProfiloFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (fragment.selettoreFiltri.categorie != null && position < fragment.selettoreFiltri.categorie.size()) {
            fragment.selettoreFiltri.selectTab(position);
        }
        if (fragment.fragmentStatePagerAdapter instanceof ProfiloPagerAdapter) {
            ProfiloPagerAdapter adapter = (ProfiloPagerAdapter) fragment.fragmentStatePagerAdapter;
            if (position < adapter.fragments.size()) {
                BaseDialogFragment page = adapter.fragments.get(position);
                if (page.isAdded()) {
                    page.willShow(shown.add(position));
                }
            }
        }
    }
}
