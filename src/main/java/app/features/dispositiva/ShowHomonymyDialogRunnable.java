package app.features.dispositiva;

import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.common.AddInRubricaConfirmationViewModel;
import it.bps.scrigno.features.common.AddInRubricaViewModel;

/**
 * Shows the homonymy dialog for the contact and switches the enclosing view model to update mode.
 */
public final class ShowHomonymyDialogRunnable implements Runnable {
  public final AddInRubricaViewModel.ContactDetailHandler owner;

  public final DettaglioContattoResponse contact;

  @Override
  public final void run() {
    // this$0 is the enclosing AddInRubricaViewModel of the handler
    this.owner.this$0.mBaseFragment.showHomonymousDialogFragment(this.contact,
        this.owner.this$0.mBaseFragment);
    // These three updates happen after the dialog is shown: action UPDATE, homonymy raised,
    // rubrica turned back on.
    this.owner.this$0.setAddContactAction(AddInRubricaConfirmationViewModel.Action.UPDATE);
    this.owner.this$0.homonymy = true;
    this.owner.this$0.setRubricaOff(false);
  }

  public ShowHomonymyDialogRunnable(AddInRubricaViewModel.ContactDetailHandler owner,
      DettaglioContattoResponse contact) {
    this.owner = owner;
    this.contact = contact;
  }
}
