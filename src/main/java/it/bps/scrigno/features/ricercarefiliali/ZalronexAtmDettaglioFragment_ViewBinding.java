/*
 * Finds the branch detail screen's views under a given root, stores them in the fragment's fields
 * and sends taps on the back button, bank name and phone number to the fragment's goBack, viewMap
 * and callNumber methods. The constructor expects a root that holds every listed id, because each
 * required lookup throws when a view is missing or has the wrong type. unbind undoes the work: it
 * nulls the fragment's fields and detaches the three click listeners. A second unbind throws,
 * because target is already null by then.
 */
package it.bps.scrigno.features.ricercarefiliali;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.popso.SCRIGNOapp.R;

public class ZalronexAtmDettaglioFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private ZalronexAtmDettaglioFragment target;

  /**
   * Kept apart from target.backButton so the click listener can still be removed after the
   * fragment's field is nulled; the same holds for nomeBancaView and telBancaView.
   */
  private View backButtonView;

  private View nomeBancaView;

  private View telBancaView;

  @UiThread
  public ZalronexAtmDettaglioFragment_ViewBinding(final ZalronexAtmDettaglioFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message raised when the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.dett_zalronex_back_btn, "field 'backButton' and method 'goBack'");
    target.backButton = Utils.castView(view, R.id.dett_zalronex_back_btn, "field 'backButton'", ImageView.class);
    backButtonView = view;
    // A debouncing listener, so a quick burst of taps is collapsed instead of calling goBack once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    // Views with no handler are looked up and cast in one call, and the binding keeps no reference
    // of its own to them.
    target.listViewServices = Utils.findRequiredViewAsType(source, R.id.list_services_layout, "field 'listViewServices'", ViewGroup.class);
    target.listViewWeekContainer = Utils.findRequiredViewAsType(source, R.id.list_week_container, "field 'listViewWeekContainer'", ViewGroup.class);
    target.topBranchName = Utils.findRequiredViewAsType(source, R.id.top_branch_name, "field 'topBranchName'", BPSTextView.class);
    view = Utils.findRequiredView(source, R.id.nome_banca, "field 'nomeBanca' and method 'viewMap'");
    target.nomeBanca = Utils.castView(view, R.id.nome_banca, "field 'nomeBanca'", TextView.class);
    nomeBancaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_banca, "field 'telBanca' and method 'callNumber'");
    target.telBanca = Utils.castView(view, R.id.tel_banca, "field 'telBanca'", TextView.class);
    telBancaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callNumber();
      }
    });
    target.branchesHour = Utils.findRequiredViewAsType(source, R.id.branches_hour, "field 'branchesHour'", TextView.class);
    target.bgService = Utils.findRequiredViewAsType(source, R.id.bg_servizi, "field 'bgService'", ImageView.class);
    target.bgBranchesHour = Utils.findRequiredViewAsType(source, R.id.bg_orari, "field 'bgBranchesHour'", ImageView.class);
    target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scroller'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalronexAtmDettaglioFragment target = this.target;
    // Any second call ends here rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.listViewServices = null;
    target.listViewWeekContainer = null;
    target.topBranchName = null;
    target.nomeBanca = null;
    target.telBanca = null;
    target.branchesHour = null;
    target.bgService = null;
    target.bgBranchesHour = null;
    target.scroller = null;

    // Uses the binding's own view references, because the matching fragment fields were set to
    // null just above.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    nomeBancaView.setOnClickListener(null);
    nomeBancaView = null;
    telBancaView.setOnClickListener(null);
    telBancaView = null;
  }
}
