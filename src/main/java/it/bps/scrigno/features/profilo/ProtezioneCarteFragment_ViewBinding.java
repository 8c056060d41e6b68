/*
 * Connects eleven view fields of a ProtezioneCarteFragment to views inside the inflated layout and
 * can clear them again. The constructor looks each id up with ButterKnife's findRequiredView
 * helpers, which throw if an id is missing or has the wrong type, so the layout must contain all
 * of them. unbind sets every bound field back to null and can succeed only once per binding.
 */
package it.bps.scrigno.features.profilo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.bps.scrigno.features.tutorial.ViewPagerIndicatorView;
import it.popso.SCRIGNOapp.R;

public class ProtezioneCarteFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound. unbind sets it to null, which marks the binding as used up.
   */
  private ProtezioneCarteFragment target;

  @UiThread
  public ProtezioneCarteFragment_ViewBinding(ProtezioneCarteFragment target, View source) {
    this.target = target;

    // The typed lookups also check the view class, so the pager id must be a ViewPager and the
    // indicator id a ViewPagerIndicatorView.
    target.mCardTitle = Utils.findRequiredViewAsType(source, R.id.titolo_carta_tv, "field 'mCardTitle'", TextView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.card_images_pager, "field 'mPager'", ViewPager.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'mPagerIndicator'", ViewPagerIndicatorView.class);
    target.mCardNumberTv = Utils.findRequiredViewAsType(source, R.id.card_number_value, "field 'mCardNumberTv'", TextView.class);
    target.mCardHolderTv = Utils.findRequiredViewAsType(source, R.id.holder_value, "field 'mCardHolderTv'", TextView.class);
    target.mDebitAccountTv = Utils.findRequiredViewAsType(source, R.id.debit_account_value, "field 'mDebitAccountTv'", TextView.class);
    target.mDebitAccountContainer = Utils.findRequiredViewAsType(source, R.id.debit_account_container, "field 'mDebitAccountContainer'", ViewGroup.class);
    // The four buttons are bound as plain View, so any view type with these ids works.
    target.mGeobloccoButton = Utils.findRequiredView(source, R.id.geoblocco_button, "field 'mGeobloccoButton'");
    target.mLimitazioniButton = Utils.findRequiredView(source, R.id.limitazione_operativita_button, "field 'mLimitazioniButton'");
    target.mBackButton = Utils.findRequiredView(source, R.id.back_button, "field 'mBackButton'");
    target.mZalraTecButton = Utils.findRequiredView(source, R.id.ristampa_pin_button, "field 'mZalraTecButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtezioneCarteFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, each bound view field in the fragment is null until it is bound again.
    target.mCardTitle = null;
    target.mPager = null;
    target.mPagerIndicator = null;
    target.mCardNumberTv = null;
    target.mCardHolderTv = null;
    target.mDebitAccountTv = null;
    target.mDebitAccountContainer = null;
    target.mGeobloccoButton = null;
    target.mLimitazioniButton = null;
    target.mBackButton = null;
    target.mZalraTecButton = null;
  }
}
