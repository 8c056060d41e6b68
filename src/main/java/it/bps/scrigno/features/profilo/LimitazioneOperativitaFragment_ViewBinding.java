/*
 * Assigns each view field of LimitazioneOperativitaFragment from the inflated layout and clears
 * the fields again in unbind. The constructor looks up every id in the source view and stores the
 * result on the target. unbind nulls the same ten fields and can be called only once per instance.
 */
package it.bps.scrigno.features.profilo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class LimitazioneOperativitaFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which is how a second unbind call is detected.
   */
  private LimitazioneOperativitaFragment target;

  @UiThread
  public LimitazioneOperativitaFragment_ViewBinding(LimitazioneOperativitaFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given field description if the id is missing or the
    // view has another type, so a layout without one of these ids breaks binding instead of
    // leaving a null field.
    target.mEcommerceCheckbox = Utils.findRequiredViewAsType(source, R.id.ecommerce_checkbox, "field 'mEcommerceCheckbox'", CheckBox.class);
    target.mContactLessCheckbox = Utils.findRequiredViewAsType(source, R.id.contactless_checkbox, "field 'mContactLessCheckbox'", CheckBox.class);
    target.mGamblingCheckbox = Utils.findRequiredViewAsType(source, R.id.gambling_checkbox, "field 'mGamblingCheckbox'", CheckBox.class);
    // Plain View fields use findRequiredView, which checks presence but not type.
    target.mConfermaButton = Utils.findRequiredView(source, R.id.conferma_button, "field 'mConfermaButton'");
    target.mBackButton = Utils.findRequiredView(source, R.id.back_button, "field 'mBackButton'");
    target.mPositiveFeedbackContainer = Utils.findRequiredView(source, R.id.positive_feedback_container, "field 'mPositiveFeedbackContainer'");
    target.mNegativeFeedbackContainer = Utils.findRequiredView(source, R.id.negative_feedback_container, "field 'mNegativeFeedbackContainer'");
    target.mPositiveFeedbackTv = Utils.findRequiredViewAsType(source, R.id.positive_feedback_tv, "field 'mPositiveFeedbackTv'", TextView.class);
    target.mNegativeFeedbackTv = Utils.findRequiredViewAsType(source, R.id.negative_feedback_tv, "field 'mNegativeFeedbackTv'", TextView.class);
    target.mScroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'mScroller'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitazioneOperativitaFragment target = this.target;
    // Clearing target before the fields makes any later call throw instead of quietly nulling them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment outlive its view hierarchy without holding
    // those views.
    target.mEcommerceCheckbox = null;
    target.mContactLessCheckbox = null;
    target.mGamblingCheckbox = null;
    target.mConfermaButton = null;
    target.mBackButton = null;
    target.mPositiveFeedbackContainer = null;
    target.mNegativeFeedbackContainer = null;
    target.mPositiveFeedbackTv = null;
    target.mNegativeFeedbackTv = null;
    target.mScroller = null;
  }
}
