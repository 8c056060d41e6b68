/*
 * Links the fragment's nine view fields to the views with matching ids in the inflated layout and
 * wires the back arrow to back(). The constructor does the binding and unbind reverses it, nulling
 * every field and the click listener. A missing id or a view of the wrong type makes the
 * findRequired calls throw, naming the field in the message.
 */
package it.bps.scrigno.features.help;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.SelectorServiziNumeriUtili;
import it.popso.SCRIGNOapp.R;

public class NumeriUtiliFragment_ViewBinding implements Unbinder {
  private NumeriUtiliFragment target;

  /**
   * The back-arrow view is kept here so unbind can detach its click listener.
   */
  private View view7f0a0256;

  @UiThread
  public NumeriUtiliFragment_ViewBinding(final NumeriUtiliFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dettaglio_back_button, "field 'dettaglioBackButton' and method 'back'");
    target.dettaglioBackButton = Utils.castView(view, R.id.dettaglio_back_button, "field 'dettaglioBackButton'", ImageView.class);
    view7f0a0256 = view;
    // The debouncing listener ignores a quick repeat click, so a double tap calls back() only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titolo = Utils.findRequiredViewAsType(source, R.id.dettaglio_titolo, "field 'titolo'", BPSTextView.class);
    target.numeriUtiliEsteroTxt = Utils.findRequiredViewAsType(source, R.id.numeri_utili_estero_txt, "field 'numeriUtiliEsteroTxt'", BPSTextView.class);
    target.numeriUtiliEstero2Txt = Utils.findRequiredViewAsType(source, R.id.numeri_utili_estero_2_txt, "field 'numeriUtiliEstero2Txt'", BPSTextView.class);
    target.numeriUtiliMailTxt = Utils.findRequiredViewAsType(source, R.id.numeri_utili_mail_txt, "field 'numeriUtiliMailTxt'", BPSTextView.class);
    target.numeriUtiliOrariTxt = Utils.findRequiredViewAsType(source, R.id.numeri_utili_orari_txt, "field 'numeriUtiliOrariTxt'", BPSTextView.class);
    target.numeroUtileTxt = Utils.findRequiredViewAsType(source, R.id.numero_utile_txt, "field 'numeroUtileTxt'", BPSTextView.class);
    target.selectorServiziNumeriUtili = Utils.findRequiredViewAsType(source, R.id.selector_servizio, "field 'selectorServiziNumeriUtili'", SelectorServiziNumeriUtili.class);
    target.numeroUtile = Utils.findRequiredViewAsType(source, R.id.layout_numero_utile, "field 'numeroUtile'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumeriUtiliFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dettaglioBackButton = null;
    target.titolo = null;
    target.numeriUtiliEsteroTxt = null;
    target.numeriUtiliEstero2Txt = null;
    target.numeriUtiliMailTxt = null;
    target.numeriUtiliOrariTxt = null;
    target.numeroUtileTxt = null;
    target.selectorServiziNumeriUtili = null;
    target.numeroUtile = null;

    // Clearing the listener stops the view from keeping a reference to the fragment after
    // unbinding.
    view7f0a0256.setOnClickListener(null);
    view7f0a0256 = null;
  }
}
