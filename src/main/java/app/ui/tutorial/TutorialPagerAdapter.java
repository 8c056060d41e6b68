/*
 * Supplies the tutorial pages by choosing one of five drawable sets from the user's enabled
 * services and creating a TutorialPageFragment for each position. getCount reports the page count
 * given to the constructor, not the length of the chosen set. getItem indexes the set directly
 * with the position, so the caller's count must not exceed the size of the set that the services
 * select. The last position is built with the extra true flag.
 */
package app.ui.tutorial;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.features.tutorial.TutorialPageFragment;
import it.bps.scrigno.services.utente.ServiziResponse;
import it.popso.SCRIGNOapp.R;


public class TutorialPagerAdapter
  extends FragmentPagerAdapter
{
  public ServiziResponse servizi = new ServiziResponse();
  /**
   * Reported by getCount and used to pick out the last page; it is not checked against any icon
   * array length.
   */
  public int pageCount;
  /**
   * Sets hold six drawables for default and profile 2, five for profile 3, three for profile 4 and
   * two for profile 5.
   */
  public int[] defaultIcons;
  public int[] profile2Icons;
  public int[] profile3Icons;
  public int[] profile4Icons;
  public int[] profile5Icons;

  @Override
  public Fragment getItem(int position)
  {
    // A null servizi skips every flag check and falls back to defaultIcons.
    int[] iconRes = null;
    ServiziResponse servizi2 = servizi;
    if (servizi2 != null)
    {
      // The flags are read again on every call, so the chosen set follows servizi as it is when
      // each page is created.
      boolean isInformativiEnabled = servizi2.isInformativiEnabled();
      boolean isPagareEnabled = servizi2.isPagareEnabled();
      boolean isGarsavexEnabled = servizi2.isGarsavexEnabled();
      boolean isOperazioniVeloci = servizi2.isOperazioniVeloci();
      boolean isRubrica = servizi2.isRubrica();
      // All services enabled, or a combination not matched below, selects defaultIcons. Example:
      // informativi and pagare on, garsavex off, operazioni veloci and rubrica on selects
      // profile2Icons.
      if ((!isInformativiEnabled) || (!isPagareEnabled) || (!isGarsavexEnabled) || (!isOperazioniVeloci) || (!isRubrica))
        if ((isInformativiEnabled) && (isPagareEnabled) && (!isGarsavexEnabled) && (isOperazioniVeloci) && (isRubrica))
          iconRes = profile2Icons;
        else if ((isInformativiEnabled) && (isPagareEnabled) && (!isGarsavexEnabled) && (!isOperazioniVeloci) && (isRubrica))
          iconRes = profile3Icons;
        else if ((isInformativiEnabled) && (!isPagareEnabled) && (!isGarsavexEnabled) && (!isOperazioniVeloci) && (!isRubrica))
          iconRes = profile4Icons;
        else if ((!isInformativiEnabled) && (!isPagareEnabled) && (isGarsavexEnabled) && (!isOperazioniVeloci) && (!isRubrica))
          iconRes = profile5Icons;
        else
          iconRes = defaultIcons;
      else
        iconRes = defaultIcons;
    }
    else
      iconRes = defaultIcons;

    // Every page except the last is built without the flag. For example, with pageCount 3,
    // positions 0 and 1 take this branch and position 2 gets the call with true. If only
    // informativi is enabled, profile4Icons is chosen, and a pageCount of 4 would make position 3
    // index past its three entries.
    if (position != (pageCount - 1))
    {
      return TutorialPageFragment.newInstance(iconRes[position]);
    }

    return TutorialPageFragment.newInstance(iconRes[position], true);
  }

  public TutorialPagerAdapter(FragmentManager fm, ServiziResponse servizi, int pages)
  {
    super(fm);

    defaultIcons = new int[] { R.drawable.tutorial_1_profilo_1, R.drawable.tutorial_2_profilo_1, R.drawable.tutorial_3_profilo_1, R.drawable.tutorial_4_profilo_1, R.drawable.tutorial_5_profilo_1, R.drawable.tutorial_6_profilo_1 };

    profile2Icons = new int[] { R.drawable.tutorial_1_profilo_2, R.drawable.tutorial_2_profilo_2, R.drawable.tutorial_3_profilo_2, R.drawable.tutorial_4_profilo_2, R.drawable.tutorial_5_profilo_2, R.drawable.tutorial_6_profilo_2 };

    profile3Icons = new int[] { R.drawable.tutorial_1_profilo_3, R.drawable.tutorial_2_profilo_3, R.drawable.tutorial_3_profilo_3, R.drawable.tutorial_4_profilo_3, R.drawable.tutorial_5_profilo_3 };

    profile4Icons = new int[] { R.drawable.tutorial_1_profilo_4, R.drawable.tutorial_3_profilo_4, R.drawable.tutorial_4_profilo_4 };

    profile5Icons = new int[] { R.drawable.tutorial_3_profilo_5, R.drawable.tutorial_4_profilo_5 };
    // Replaces the empty ServiziResponse from the field initializer, so passing null leaves
    // servizi null and getItem uses defaultIcons.
    this.servizi = servizi;
    pageCount = pages;
  }

  @Override
  public int getCount()
  {
    return pageCount;
  }
}
