package app.ui.tabhome;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.data.UserSession;
import app.di.CoreModule;
import app.di.HelperComponentImpl;
import it.bps.scrigno.features.controllare.ControllareFragment;
import it.bps.scrigno.features.jalvelix.JalveLixFragment;
import it.bps.scrigno.features.landing.EmptyFragment;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.helpers.features.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;


/**
 * Pager adapter for the home sections; the title goes to the first section added.
 */
public class TabHomePagerAdapter extends FragmentPagerAdapter {

	public List<BaseDialogFragment> fragments;

	public UserSession settings;

	public TabHomePagerAdapter(FragmentManager fm,  String title) {
		super(fm);
		fragments = new ArrayList<>();

		HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
		builder.coreModule = new CoreModule();
		settings = builder.build().dataManager();
		// The title goes only to the first section added, then is nulled. For example, with
		// cardsLoaded false and selectionEnabled true, PagareFragment gets the title and
		// JalveLixFragment gets null.
		if (UserSession.state.isCardsLoaded) {
			fragments.add(ControllareFragment.newInstance(title));
			title = null;
		}
		if (UserSession.state.isSelectionEnabled) {
			fragments.add(PagareFragment.newInstance(title));
			title = null;
		}
		if (UserSession.state.isAccountsLoaded) {
			fragments.add(JalveLixFragment.newInstance(title));
		}
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Positions at or beyond the list size, including every position when the list is empty,
		// never throw.
		if (position < fragments.size()) {
			return fragments.get(position);
		}
		// Non ci sono fragment: empty fragment
		return new EmptyFragment();
	}

}
