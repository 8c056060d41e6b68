package app.features.dispositiva;

import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.common.AddInRubricaConfirmationViewModel;

/**
 * Hands a successful contact update, with its response, to the main view of the subscriber's
 * owner.
 */
public final class ContactUpdateSuccessTask implements Runnable {
    public final AddInRubricaConfirmationViewModel.UpdateContactSubscriber subscriber;
    public final DettaglioContattoResponse response;

    public ContactUpdateSuccessTask(AddInRubricaConfirmationViewModel.UpdateContactSubscriber subscriber, DettaglioContattoResponse dettaglioContattoResponse) {
        this.subscriber = subscriber;
        this.response = dettaglioContattoResponse;
    }

    @Override
    public final void run() {
        this.subscriber.owner.mMainView.onContactUpdateSuccess(this.response);
    }
}
