/*
 * Runnable that keeps a contact-update response and, when run, passes it unchanged to the owner
 * view model's mMainView.onContactUpdateSuccess. It has no other state or behaviour.
 */
package app.features.dispositiva;

import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.common.AddInRubricaConfirmationViewModel;

public final class ContactUpdateSuccessTask implements Runnable {
    public final AddInRubricaConfirmationViewModel owner;
    public final DettaglioContattoResponse response;

    public ContactUpdateSuccessTask(AddInRubricaConfirmationViewModel owner, DettaglioContattoResponse dettaglioContattoResponse) {
        this.owner = owner;
        this.response = dettaglioContattoResponse;
    }

    @Override
    public final void run() {
        this.owner.mMainView.onContactUpdateSuccess(this.response);
    }
}
