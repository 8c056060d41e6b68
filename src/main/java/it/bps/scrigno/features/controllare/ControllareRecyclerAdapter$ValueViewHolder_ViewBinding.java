/*
 * Connects a movement row's holder to its layout. The constructor finds the header box, the body
 * box and three text views by id in the source view. unbind releases them again.
 */
package it.bps.scrigno.features.controllare;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class ControllareRecyclerAdapter$ValueViewHolder_ViewBinding implements Unbinder {
  private ControllareRecyclerAdapter.ValueViewHolder target;

  @UiThread
  public ControllareRecyclerAdapter$ValueViewHolder_ViewBinding(
      ControllareRecyclerAdapter.ValueViewHolder target, View source) {
    this.target = target;

    // Header and body are looked up as plain View with no class check, unlike the three text
    // fields below.
    target.header = Utils.findRequiredView(source, R.id.header_box, "field 'header'");
    target.container = Utils.findRequiredView(source, R.id.body_box, "field 'container'");
    target.txtTipologiaMovimento = Utils.findRequiredViewAsType(source, R.id.tipologia_movimento, "field 'txtTipologiaMovimento'", TextView.class);
    target.txtDataMovimento = Utils.findRequiredViewAsType(source, R.id.data_movimento, "field 'txtDataMovimento'", TextView.class);
    target.txtImportoMovimento = Utils.findRequiredViewAsType(source, R.id.importo_movimento, "field 'txtImportoMovimento'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControllareRecyclerAdapter.ValueViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row's views.
    target.header = null;
    target.container = null;
    target.txtTipologiaMovimento = null;
    target.txtDataMovimento = null;
    target.txtImportoMovimento = null;
  }
}
