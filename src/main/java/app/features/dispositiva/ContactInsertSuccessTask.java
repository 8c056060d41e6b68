package app.features.dispositiva;

import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.common.AddInRubricaConfirmationViewModel;

/**
 * Hands a successful contact insert, with its response, to the main view of the subscriber's
 * owner.
 */
public final class ContactInsertSuccessTask implements Runnable {
    public final AddInRubricaConfirmationViewModel.InsertContactSubscriber subscriber;
    public final DettaglioContattoResponse response;

    public ContactInsertSuccessTask(AddInRubricaConfirmationViewModel.InsertContactSubscriber subscriber, DettaglioContattoResponse dettaglioContattoResponse) {
        this.subscriber = subscriber;
        this.response = dettaglioContattoResponse;
    }

    @Override
    public final void run() {
        this.subscriber.owner.mMainView.onContactInsertSuccess(this.response);
    }
}
