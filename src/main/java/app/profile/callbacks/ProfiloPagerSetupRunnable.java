package app.profile.callbacks;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ui.tabprofile.ProfiloPagerAdapter;
import it.bps.scrigno.entities.enumeration.TabProfilo;
import it.bps.scrigno.features.profilo.ProfiloFragment;
import it.popso.SCRIGNOapp.R;

/**
 * Wires the profile ViewPager: adapter, offscreen page limit, and the page-change and touch
 * listeners.
 */
public final class ProfiloPagerSetupRunnable implements Runnable {
    public final ProfiloFragment fragment;

    public ProfiloPagerSetupRunnable(ProfiloFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // getActivity() must be non-null when this runs, or this line throws NullPointerException.
        fragment.vpPager = (ViewPager) fragment.getActivity().findViewById(R.id.profilo_view_pager);
        FragmentManager supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
        // The adapter has the security page when the tab selector shows it (the session has cards).
        boolean hasProfileData = fragment.selettoreFiltri.categorie.contains(TabProfilo.SICUREZZA);
        ProfiloPagerAdapter adapter = new ProfiloPagerAdapter(supportFragmentManager, hasProfileData);
        fragment.fragmentStatePagerAdapter = adapter;
        fragment.vpPager.setAdapter(adapter);
        // Keeps three pages on each side of the current one, instead of ViewPager's default of
        // one.
        fragment.vpPager.setOffscreenPageLimit(3);
        ProfiloPageChangeListener pageChangeListener = new ProfiloPageChangeListener(fragment);
        fragment.vpPager.addOnPageChangeListener(pageChangeListener);
        // The first page is shown without a page change: it is told once the pager has added it.
        fragment.vpPager.post(() -> pageChangeListener.onPageSelected(fragment.vpPager.getCurrentItem()));
        fragment.vpPager.setOnTouchListener(new ProfiloPagerTouchListener(fragment));
    }
}
