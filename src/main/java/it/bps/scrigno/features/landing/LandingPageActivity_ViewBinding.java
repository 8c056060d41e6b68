/*
 * Finds the views of LandingPageActivity by id and stores them in the activity's fields; unbind
 * clears those fields again. Each lookup fails when the id is missing from the layout or the view
 * has the wrong type, and the quoted field name appears in the failure message.
 */
package it.bps.scrigno.features.landing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.LockableViewPager;
import it.bps.scrigno.helpers.ui.tabhome.TabHomeSelector;
import it.popso.SCRIGNOapp.R;

public class LandingPageActivity_ViewBinding implements Unbinder {
  private LandingPageActivity target;

  @UiThread
  public LandingPageActivity_ViewBinding(LandingPageActivity target) {
    // With no root given, the window's decor view is searched, so the content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandingPageActivity_ViewBinding(LandingPageActivity target, View source) {
    this.target = target;

    target.menucontainer = Utils.findRequiredView(source, R.id.menu_container, "field 'menucontainer'");
    // The result is discarded, so this lookup only makes binding fail when MainView is absent or
    // not a LinearLayoutl; the landingMainView lookup below works the same way.
    Utils.findRequiredViewAsType(source, R.id.MainView, "field 'mainView'", LinearLayout.class);
    target.containerSubFragment = Utils.findRequiredViewAsType(source, R.id.container_sub_fragment, "field 'containerSubFragment'", ViewGroup.class);
    target.containerSubFragmentDettagli = Utils.findRequiredViewAsType(source, R.id.container_sub_fragment_dettagli, "field 'containerSubFragmentDettagli'", ViewGroup.class);
    target.containerSubFragmentDettagliNumeriUtili = Utils.findRequiredViewAsType(source, R.id.container_sub_fragment_contact_center, "field 'containerSubFragmentDettagliNumeriUtili'", ViewGroup.class);
    Utils.findRequiredViewAsType(source, R.id.landingMainView, "field 'landingMainView'", RelativeLayout.class);
    target.selettoreFiltri = Utils.findRequiredViewAsType(source, R.id.tab_home_selector, "field 'selettoreFiltri'", TabHomeSelector.class);
    target.suggestContainer = Utils.findRequiredViewAsType(source, R.id.suggestContainer, "field 'suggestContainer'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.containerView, "field 'viewPager'", LockableViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LandingPageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are set to null, so the activity no longer
    // references these views.
    target.menucontainer = null;
    target.containerSubFragment = null;
    target.containerSubFragmentDettagli = null;
    target.containerSubFragmentDettagliNumeriUtili = null;
    target.selettoreFiltri = null;
    target.suggestContainer = null;
    target.viewPager = null;
  }
}
