/*
 * Receives the result of the service-suspension check and posts it, wrapped in a SingleEvent, to
 * the view model's sospensioneService; postValue may be called off the main thread, and observers
 * receive the value on the main thread. Completion and errors go to BPSSubscriber with the view
 * and the loader and error flags.
 */
package it.bps.scrigno.features.brararen;

import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.services.utente.model.SospensioneServiziModel;

import org.jetbrains.annotations.NotNull;

import app.brararen.BraraRenViewModel;

public class SospensioneServiziSubscriber extends BPSSubscriber<SospensioneServiziModel> {
    public final BraraRenViewModel viewModel;

    public SospensioneServiziSubscriber(BraraRenViewModel viewModel, FeatureView view, boolean showLoader, boolean showError) {
        super(view, showLoader, showError);
        this.viewModel = viewModel;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onNext(SospensioneServiziModel sospensioneServiziModel) {
        viewModel.sospensioneService.postValue(new SingleEvent<>(sospensioneServiziModel));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        super.onError(e);
    }
}
