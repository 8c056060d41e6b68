/*
 * Runnable that carries a failed contact insert, the response and its throwable, and on run passes
 * both unchanged to the owner view model's mMainView.onContactInsertError. It adds no logic, so it
 * runs on whichever thread executes it.
 */
package app.features.dispositiva;

import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.common.AddInRubricaConfirmationViewModel;

public final class ContactInsertErrorTask implements Runnable {
    public final AddInRubricaConfirmationViewModel owner;
    public final DettaglioContattoResponse response;
    public final Throwable throwable;

    public ContactInsertErrorTask(AddInRubricaConfirmationViewModel owner, DettaglioContattoResponse dettaglioContattoResponse, Throwable th) {
        this.owner = owner;
        this.response = dettaglioContattoResponse;
        this.throwable = th;
    }

    @Override
    public final void run() {
        this.owner.mMainView.onContactInsertError(this.response, this.throwable);
    }
}
