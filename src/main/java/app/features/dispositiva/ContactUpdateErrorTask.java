/*
 * Runnable carrying a failed contact update, the response and the throwable. On run it hands both,
 * unchanged, to the owner view model's mMainView.onContactUpdateError, adding no checks or logic
 * of its own.
 */
package app.features.dispositiva;

import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.common.AddInRubricaConfirmationViewModel;

public final class ContactUpdateErrorTask implements Runnable {
    public final AddInRubricaConfirmationViewModel owner;
    public final DettaglioContattoResponse response;
    public final Throwable throwable;

    public ContactUpdateErrorTask(AddInRubricaConfirmationViewModel owner, DettaglioContattoResponse dettaglioContattoResponse, Throwable th) {
        this.owner = owner;
        this.response = dettaglioContattoResponse;
        this.throwable = th;
    }

    @Override
    public final void run() {
        this.owner.mMainView.onContactUpdateError(this.response, this.throwable);
    }
}
