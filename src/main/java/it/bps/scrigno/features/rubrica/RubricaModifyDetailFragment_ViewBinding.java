/*
 * Binds views from the fragment's layout to its fields and wires the delete button's click to
 * deleteContact, using ButterKnife. The constructor looks up each view by id under the source view
 * and throws if one is missing or has the wrong type. unbind undoes this by nulling every bound
 * field and removing the click listener. It may run only once per binding.
 */
package it.bps.scrigno.features.rubrica;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.popso.SCRIGNOapp.R;

public class RubricaModifyDetailFragment_ViewBinding implements Unbinder {
  private RubricaModifyDetailFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after the fragment's
   * mDeleteButton field has been nulled.
   */
  private View deleteContactView;

  @UiThread
  public RubricaModifyDetailFragment_ViewBinding(final RubricaModifyDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.rubricaHeader = Utils.findRequiredViewAsType(source, R.id.rubrica_header, "field 'rubricaHeader'", AppBarLayout.class);
    target.mScroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'mScroller'", ScrollView.class);
    target.mContactListContainer = Utils.findRequiredViewAsType(source, R.id.contact_list_container, "field 'mContactListContainer'", LinearLayout.class);
    // One lookup serves both the field and the click wiring, so the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.delete_contact_button, "field 'mDeleteButton' and method 'deleteContact'");
    target.mDeleteButton = Utils.castView(view, R.id.delete_contact_button, "field 'mDeleteButton'", BPSTextButton.class);
    deleteContactView = view;
    // The debouncing listener ignores clicks that arrive before the previous click's reset has
    // run, so a fast double tap calls deleteContact only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.deleteContact();
      }
    });
    target.mAddButtonContainer = Utils.findRequiredViewAsType(source, R.id.add_button_container, "field 'mAddButtonContainer'", FrameLayout.class);
    target.tooltipContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'tooltipContainer'", ToolTipLayout.class);
    target.mScrollerChild = Utils.findRequiredViewAsType(source, R.id.scroller_child, "field 'mScrollerChild'", FrameLayout.class);
    target.mListButtonContainer = Utils.findRequiredViewAsType(source, R.id.list_button_container, "field 'mListButtonContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RubricaModifyDetailFragment target = this.target;
    // A second unbind lands here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rubricaHeader = null;
    target.mScroller = null;
    target.mContactListContainer = null;
    target.mDeleteButton = null;
    target.mAddButtonContainer = null;
    target.tooltipContainer = null;
    target.mScrollerChild = null;
    target.mListButtonContainer = null;

    // Dropping the listener releases the anonymous class, which still references the fragment
    // through the captured target.
    deleteContactView.setOnClickListener(null);
    deleteContactView = null;
  }
}
