/*
 * Runnable that has the owner view model's base fragment show the homonymous contact dialog for
 * the held contact. It then switches the add-contact action to UPDATE, sets the homonymy flag and
 * calls setRubricaOff(false) on the same owner.
 */
package app.features.dispositiva;

import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.common.AddInRubricaConfirmationViewModel;
import it.bps.scrigno.features.common.AddInRubricaViewModel;

public final class ShowHomonymyDialogRunnable implements Runnable {
  public final AddInRubricaViewModel owner;

  public final DettaglioContattoResponse contact;

  @Override
  public final void run() {
    // this$0 is the enclosing AddInRubricaViewModel of the handler
    this.owner.mBaseFragment.showHomonymousDialogFragment(this.contact,
        this.owner.mBaseFragment);
    this.owner.setAddContactAction(AddInRubricaConfirmationViewModel.Action.UPDATE);
    this.owner.homonymy = true;
    this.owner.setRubricaOff(false);
  }

  public ShowHomonymyDialogRunnable(AddInRubricaViewModel owner,
      DettaglioContattoResponse contact) {
    this.owner = owner;
    this.contact = contact;
  }
}
