/*
 * Connects the function row's holder to its layout. The constructor looks up five views by id
 * inside the given source view and stores each one in a public field of the holder. unbind later
 * clears those fields and the target reference.
 */
package it.bps.scrigno.features.controllare;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class ControllareRecyclerAdapter$FunctionViewHolder_ViewBinding implements Unbinder {
  private ControllareRecyclerAdapter.FunctionViewHolder target;

  @UiThread
  public ControllareRecyclerAdapter$FunctionViewHolder_ViewBinding(
      ControllareRecyclerAdapter.FunctionViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error quoting the given field description when the id is absent or
    // the view has a different class.
    target.boxSospesi = Utils.findRequiredViewAsType(source, R.id.box_totali_carta, "field 'boxSospesi'", ViewGroup.class);
    target.dettaglioButton = Utils.findRequiredViewAsType(source, R.id.dettaglio_btn, "field 'dettaglioButton'", Button.class);
    target.disponibilitaButton = Utils.findRequiredViewAsType(source, R.id.disponibilita_btn, "field 'disponibilitaButton'", Button.class);
    target.totSospesi = Utils.findRequiredViewAsType(source, R.id.tot_spesi, "field 'totSospesi'", TextView.class);
    target.totPreautorizzati = Utils.findRequiredViewAsType(source, R.id.tot_preautorizzati, "field 'totPreautorizzati'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControllareRecyclerAdapter.FunctionViewHolder target = this.target;
    // A second unbind call ends here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxSospesi = null;
    target.dettaglioButton = null;
    target.disponibilitaButton = null;
    target.totSospesi = null;
    target.totPreautorizzati = null;
  }
}
