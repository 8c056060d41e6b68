package app.ui.tabprofile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import it.bps.scrigno.features.profilo.ProfiloServiziCondizioniContiItaliaFragment;
import it.bps.scrigno.features.profilo.ProfiloSicurezzaFragment;
import it.bps.scrigno.features.profilo.ProfiloTuoiDatiFragment;
import it.bps.scrigno.helpers.features.BaseDialogFragment;

/**
 * Pages of the profile, in the order of the TabProfilo selector: my data, services and
 * conditions, and security when the session has what that page needs.
 */
public class ProfiloPagerAdapter extends FragmentStatePagerAdapter {

    public final List<BaseDialogFragment> fragments = new ArrayList<>();

    public ProfiloPagerAdapter(FragmentManager fm, boolean withSicurezza) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        fragments.add(ProfiloTuoiDatiFragment.newInstance());
        fragments.add(ProfiloServiziCondizioniContiItaliaFragment.newInstance());
        if (withSicurezza) {
            fragments.add(ProfiloSicurezzaFragment.newInstance());
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
