/*
 * Runnable that builds a TutorialPagerAdapter from the activity's support fragment manager, the
 * session's services and the fragment's page count. It installs that adapter on the tutorial pager
 * and then links the indicator view to the pager. It must run while the fragment is attached,
 * because every lookup goes through getActivity().
 */
package app.ui.tutorial;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.data.UserSession;
import it.bps.scrigno.features.tutorial.TutorialViewPagerFragment;
import it.bps.scrigno.features.tutorial.ViewPagerIndicatorView;
import it.bps.scrigno.services.utente.ServiziResponse;
import it.popso.SCRIGNOapp.R;

public final class TutorialPagerSetupRunnable
  implements Runnable
{
  public final TutorialViewPagerFragment fragment;

  @Override
  public final void run()
  {
    ViewPager pager = (ViewPager) fragment.getActivity().findViewById(R.id.tutorial_pager);
    FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
    ServiziResponse servizi = UserSession.instance.services;
    pager.setAdapter(new TutorialPagerAdapter(fragmentManager, servizi, fragment.numberPage));
    // An offscreen limit equal to the page count keeps every page alive once it has been created.
    pager.setOffscreenPageLimit(fragment.numberPage);
    ((ViewPagerIndicatorView) fragment.getActivity().findViewById(R.id.view_pager_indicator)).setViewPager(pager);
  }

  public TutorialPagerSetupRunnable(TutorialViewPagerFragment owner)
  {
    fragment = owner;
  }
}
