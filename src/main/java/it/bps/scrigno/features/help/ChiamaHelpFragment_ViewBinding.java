/*
 * Binds the six text views of ChiamaHelpFragment's layout with ButterKnife. The constructor finds
 * each view by ID in source and stores it in the matching target field, and unbind clears those
 * fields once. No listeners are attached here, because ChiamaHelpFragment sets them itself after
 * binding.
 */
package it.bps.scrigno.features.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.popso.SCRIGNOapp.R;

public class ChiamaHelpFragment_ViewBinding implements Unbinder {
  private ChiamaHelpFragment target;

  @UiThread
  public ChiamaHelpFragment_ViewBinding(ChiamaHelpFragment target, View source) {
    this.target = target;

    // Throws if the ID is missing from source or the view is not a BPSTextView, naming the field
    // in the message.
    target.numeroCartasiTxt = Utils.findRequiredViewAsType(source, R.id.numero_cartasi_txt, "field 'numeroCartasiTxt'", BPSTextView.class);
    target.numeroCartasiEsteroTxt = Utils.findRequiredViewAsType(source, R.id.numero_cartasi_estero_txt, "field 'numeroCartasiEsteroTxt'", BPSTextView.class);
    target.numeroCartasiUsaTxt = Utils.findRequiredViewAsType(source, R.id.numero_cartasi_usa_txt, "field 'numeroCartasiUsaTxt'", BPSTextView.class);
    target.numeroBancomatTxt = Utils.findRequiredViewAsType(source, R.id.numero_bancomat_txt, "field 'numeroBancomatTxt'", BPSTextView.class);
    target.numeroBancomatEsteroTxt = Utils.findRequiredViewAsType(source, R.id.numero_bancomat_estero_txt, "field 'numeroBancomatEsteroTxt'", BPSTextView.class);
    target.headerInfoMessage = Utils.findRequiredViewAsType(source, R.id.header_info_message_text, "field 'headerInfoMessage'", BPSTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChiamaHelpFragment target = this.target;
    // target is cleared first, so a second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numeroCartasiTxt = null;
    target.numeroCartasiEsteroTxt = null;
    target.numeroCartasiUsaTxt = null;
    target.numeroBancomatTxt = null;
    target.numeroBancomatEsteroTxt = null;
    target.headerInfoMessage = null;
  }
}
