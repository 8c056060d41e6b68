/*
 * Binds the views of a GeobloccoFragment layout into the fragment's fields and wires four of them
 * to fragment handlers, using ButterKnife's lookup helpers. The constructor does all lookups from
 * the given root view, which must contain every id used here. It also keeps the four clickable
 * views so unbind can detach their listeners later. unbind may run only once: it nulls the
 * fragment's view fields and these views' listeners, and a second call throws.
 */
package it.bps.scrigno.features.profilo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.SelectorDataWithDelete;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.popso.SCRIGNOapp.R;

/**
 * Implements ButterKnife's Unbinder so the fragment can release all of these bindings through a
 * single unbind call.
 */
public class GeobloccoFragment_ViewBinding implements Unbinder {
	/**
	 * Bound fragment. It becomes null after unbind, which is how a repeated unbind is detected.
	 */
	private GeobloccoFragment target;

	/**
	 * Clickable views kept only so unbind can clear their listeners; the fragment's back and
	 * confirm fields point at the same view objects.
	 */
	private View infoXXButtonView;
	private View infoDateButtonView;
	private View backButtonView;
	private View confermaButtonView;

	@UiThread
	public GeobloccoFragment_ViewBinding(final GeobloccoFragment target, View source) {
		this.target = target;

		// Each required lookup throws with the field name in its message if the id is absent or
		// the view has another type, so the layout and these ids must stay in sync.
		target.mAARadio = Utils.findRequiredViewAsType(source, R.id.europe_only_radio, "field 'mAARadio'", RadioButton.class);
		target.mSomeAreasRadio = Utils.findRequiredViewAsType(source, R.id.some_areas_radio, "field 'mSomeAreasRadio'", RadioButton.class);
		target.mABRadio = Utils.findRequiredViewAsType(source, R.id.nord_america_radio, "field 'mABRadio'", RadioButton.class);
		target.mACRadio = Utils.findRequiredViewAsType(source, R.id.sud_america_radio, "field 'mACRadio'", RadioButton.class);
		target.mADRadio = Utils.findRequiredViewAsType(source, R.id.america_centrale_radio, "field 'mADRadio'", RadioButton.class);
		target.mAERadio = Utils.findRequiredViewAsType(source, R.id.asia_radio, "field 'mAERadio'", RadioButton.class);
		target.mAFRadio = Utils.findRequiredViewAsType(source, R.id.africa_radio, "field 'mAFRadio'", RadioButton.class);
		target.mAGRadio = Utils.findRequiredViewAsType(source, R.id.oceania_radio, "field 'mAGRadio'", RadioButton.class);
		target.mXXRadio = Utils.findRequiredViewAsType(source, R.id.globetrotter_radio, "field 'mXXRadio'", RadioButton.class);
		target.mDateSelector = Utils.findRequiredViewAsType(source, R.id.fino_al_selector, "field 'mDateSelector'", SelectorDataWithDelete.class);
		View view;
		// The view is found once as a plain View, then cast for the field and reused as the click
		// target, so one lookup serves both the field and the listener.
		view = Utils.findRequiredView(source, R.id.info_xx_button, "field 'mXXInfoButton' and method 'manageXXTooltip'");
		target.mXXInfoButton = Utils.castView(view, R.id.info_xx_button, "field 'mXXInfoButton'", ImageView.class);
		infoXXButtonView = view;
		// DebouncingOnClickListener drops a click that follows another too quickly, so a fast
		// double tap calls the tooltip handler only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.manageXXTooltip();
			}
		});
		view = Utils.findRequiredView(source, R.id.info_date_button, "field 'mDateInfoButton' and method 'manageDateTooltip'");
		target.mDateInfoButton = Utils.castView(view, R.id.info_date_button, "field 'mDateInfoButton'", ImageView.class);
		infoDateButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.manageDateTooltip();
			}
		});
		target.mScroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'mScroller'", ScrollView.class);
		target.mTooltipContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'mTooltipContainer'", ToolTipLayout.class);
		// These containers are bound as plain View, so any view type at these ids is accepted.
		target.mRadioErrorContainer = Utils.findRequiredView(source, R.id.radio_error_container, "field 'mRadioErrorContainer'");
		target.mDateErrorContainer = Utils.findRequiredView(source, R.id.date_error_container, "field 'mDateErrorContainer'");
		target.mPositiveFeedbackContainer = Utils.findRequiredView(source, R.id.positive_feedback_container, "field 'mPositiveFeedbackContainer'");
		target.mNegativeFeedbackContainer = Utils.findRequiredView(source, R.id.negative_feedback_container, "field 'mNegativeFeedbackContainer'");
		target.mPositiveFeedbackTv = Utils.findRequiredViewAsType(source, R.id.positive_feedback_tv, "field 'mPositiveFeedbackTv'", TextView.class);
		target.mNegativeFeedbackTv = Utils.findRequiredViewAsType(source, R.id.negative_feedback_tv, "field 'mNegativeFeedbackTv'", TextView.class);
		// Back and confirm skip the cast, so any view type works at these ids. Their handlers run
		// through the same debouncing listener, which keeps a fast double tap from confirming
		// twice.
		view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackButton' and method 'manageBack'");
		target.mBackButton = view;
		backButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.manageBack();
			}
		});
		view = Utils.findRequiredView(source, R.id.conferma_button, "field 'mConfermaButton' and method 'manageConfirm'");
		target.mConfermaButton = view;
		confermaButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.manageConfirm();
			}
		});
		// These containers must be ViewGroup subclasses; a plain view at any of these ids fails
		// the typed lookup.
		target.mAreaRadiosContainer = Utils.findRequiredViewAsType(source, R.id.area_radios_container, "field 'mAreaRadiosContainer'", ViewGroup.class);
		target.mSecondGroupContainer = Utils.findRequiredViewAsType(source, R.id.second_group_container, "field 'mSecondGroupContainer'", ViewGroup.class);
		target.mSecondaryGroupRadioContainer = Utils.findRequiredViewAsType(source, R.id.secondary_group_radio_container, "field 'mSecondaryGroupRadioContainer'", ViewGroup.class);
		target.mRadiosMainContainer = Utils.findRequiredViewAsType(source, R.id.radios_main_container, "field 'mRadiosMainContainer'", ViewGroup.class);
		target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", ViewGroup.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// The target is read into a local before the field is cleared, so the nulling below still
		// reaches the fragment.
		GeobloccoFragment target = this.target;
		// Guards against a second call: after the first unbind the field is null and this throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears every bound field so the fragment no longer holds references to views from the
		// destroyed layout.
		target.mAARadio = null;
		target.mSomeAreasRadio = null;
		target.mABRadio = null;
		target.mACRadio = null;
		target.mADRadio = null;
		target.mAERadio = null;
		target.mAFRadio = null;
		target.mAGRadio = null;
		target.mXXRadio = null;
		target.mDateSelector = null;
		target.mXXInfoButton = null;
		target.mDateInfoButton = null;
		target.mScroller = null;
		target.mTooltipContainer = null;
		target.mRadioErrorContainer = null;
		target.mDateErrorContainer = null;
		target.mPositiveFeedbackContainer = null;
		target.mNegativeFeedbackContainer = null;
		target.mPositiveFeedbackTv = null;
		target.mNegativeFeedbackTv = null;
		target.mBackButton = null;
		target.mConfermaButton = null;
		target.mAreaRadiosContainer = null;
		target.mSecondGroupContainer = null;
		target.mSecondaryGroupRadioContainer = null;
		target.mRadiosMainContainer = null;
		target.mMainContainer = null;

		// Each listener holds the fragment through the captured target, so removing the listeners
		// breaks that link before the kept views are dropped.
		infoXXButtonView.setOnClickListener(null);
		infoXXButtonView = null;
		infoDateButtonView.setOnClickListener(null);
		infoDateButtonView = null;
		backButtonView.setOnClickListener(null);
		backButtonView = null;
		confermaButtonView.setOnClickListener(null);
		confermaButtonView = null;
	}
}
