/*
 * Looks up the pager and its indicator by id in the inflated layout and assigns them to the
 * fragment's fields, throwing if either one is missing or of the wrong type. unbind clears both
 * fields and refuses to run a second time, because the first call sets the stored target to null.
 */
package it.bps.scrigno.features.configurazione;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.bps.scrigno.features.tutorial.ViewPagerIndicatorView;
import it.popso.SCRIGNOapp.R;

public class ConfigurazionePagerFragment_ViewBinding implements Unbinder {
  private ConfigurazionePagerFragment target;

  @UiThread
  public ConfigurazionePagerFragment_ViewBinding(ConfigurazionePagerFragment target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.configurazioni_pager, "field 'viewPager'", ViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.configurazione_view_pager_indicator, "field 'viewPagerIndicator'", ViewPagerIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigurazionePagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewPagerIndicator = null;
  }
}
