/*
 * Binds the MainViewHolder's header views by id from the row. unbind later clears every field it
 * set so the holder drops its view references, and each instance supports only one unbind.
 */
package it.bps.scrigno.features.rubrica;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSRubricaEditText;
import it.bps.scrigno.helpers.ui.BPSSwitcherView;
import it.bps.scrigno.helpers.ui.ButtonCircleText;
import it.popso.SCRIGNOapp.R;

public class RubricaModifyDetailHolders$MainViewHolder_ViewBinding implements Unbinder {
  /**
   * This is held only for unbind, and null afterwards marks the binding as cleared.
   */
  private RubricaModifyDetailHolders$MainViewHolder target;

  /**
   * This runs on the UI thread because it touches the view hierarchy. When reached through
   * ButterKnife.bind(this, itemView) in the holder, source is that itemView and target is the
   * holder.
   */
  @UiThread
  public RubricaModifyDetailHolders$MainViewHolder_ViewBinding(RubricaModifyDetailHolders$MainViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field from the quoted text, if the id
    // is missing or the view is not of the requested class. The layout must therefore contain
    // every id here with a matching type; for example, image_profilo must be a ButtonCircleText.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.image_profilo, "field 'avatar'", ButtonCircleText.class);
    target.imageNewProfilo = Utils.findRequiredViewAsType(source, R.id.image_new_profilo, "field 'imageNewProfilo'", ImageView.class);
    // switcher must be a BPSSwitcherView in the layout, or the type check fails.
    target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", BPSSwitcherView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.contact_name_text, "field 'nameEdit'", BPSRubricaEditText.class);
    target.nameEditContainer = Utils.findRequiredViewAsType(source, R.id.contact_name_text_container, "field 'nameEditContainer'", LinearLayout.class);
    target.ragioneSocialeEdit = Utils.findRequiredViewAsType(source, R.id.contact_ragione_sociale_text, "field 'ragioneSocialeEdit'", BPSRubricaEditText.class);
    target.surNameEdit = Utils.findRequiredViewAsType(source, R.id.contact_surname_text, "field 'surNameEdit'", BPSRubricaEditText.class);
    target.surNameEditContainer = Utils.findRequiredViewAsType(source, R.id.contact_surname_text_container, "field 'surNameEditContainer'", LinearLayout.class);
    target.ragioneSocialeEditContainer = Utils.findRequiredViewAsType(source, R.id.contact_ragione_sociale_text_container, "field 'ragioneSocialeEditContainer'", LinearLayout.class);
    target.fiscalEdit = Utils.findRequiredViewAsType(source, R.id.contact_fiscal_code_text, "field 'fiscalEdit'", BPSRubricaEditText.class);
    View fiscalEditContainer;
    fiscalEditContainer = Utils.findRequiredViewAsType(source, R.id.contact_fiscal_code_text_container, "field 'fiscalEditContainer'", LinearLayout.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.contact_email_text, "field 'emailEdit'", BPSRubricaEditText.class);
    target.emailEditContainer = Utils.findRequiredViewAsType(source, R.id.contact_email_text_container, "field 'emailEditContainer'", LinearLayout.class);
    View mainDataContainer;
    mainDataContainer = Utils.findRequiredViewAsType(source, R.id.modify_main_data_container, "field 'mainDataContainer'", LinearLayout.class);
    View nameErrorContainer;
    nameErrorContainer = Utils.findRequiredViewAsType(source, R.id.contact_name_text_error, "field 'nameErrorContainer'", LinearLayout.class);
    target.rubricaButton = Utils.findRequiredViewAsType(source, R.id.rubrica_email_button, "field 'rubricaButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RubricaModifyDetailHolders$MainViewHolder target = this.target;
    // A second call throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor stored on target, so the views can be collected while the
    // holder lives on.
    target.avatar = null;
    target.imageNewProfilo = null;
    target.switcher = null;
    target.nameEdit = null;
    target.nameEditContainer = null;
    target.ragioneSocialeEdit = null;
    target.surNameEdit = null;
    target.surNameEditContainer = null;
    target.ragioneSocialeEditContainer = null;
    target.fiscalEdit = null;
    target.emailEdit = null;
    target.emailEditContainer = null;
    target.rubricaButton = null;
  }
}
