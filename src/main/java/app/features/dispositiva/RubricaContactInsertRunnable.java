package app.features.dispositiva;

import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.common.AddInRubricaConfirmationViewModel;
import it.bps.scrigno.features.common.AddInRubricaViewModel;
import it.bps.scrigno.helpers.features.FeatureView;

import app.service.ScanException;

/**
 * Handles an insert that ran into an unavailable address book. It records the contact and error on
 * the view model, then lets the fragment continue.
 */
public final class RubricaContactInsertRunnable implements Runnable {
    public final AddInRubricaViewModel.InsertContactSubscriber viewModelHolder;
    public final DettaglioContattoResponse contact;
    public final ScanException.ValidationException error;
    public final FeatureView callback;

    @Override
    public final void run() {
        AddInRubricaViewModel.InsertContactSubscriber viewModelHolder = this.viewModelHolder;
        DettaglioContattoResponse contact = this.contact;
        ScanException.ValidationException error = this.error;
        FeatureView callback = this.callback;

        DettaglioContattoResponse contactToAdd = contact;
        AddInRubricaViewModel.InsertContactSubscriber contactHolder = viewModelHolder;

        // The contact, the INSERT action, the rubrica-off flag and the error are all stored before
        // onRubricaoffProsegui runs, so they are already in place when it does.
        contactHolder.viewModel.setContactToAdd(contactToAdd);
        contactHolder.viewModel.setAddContactAction(AddInRubricaConfirmationViewModel.Action.INSERT);
        contactHolder.viewModel.setRubricaOff(true);
        contactHolder.viewModel.setmBfe(error);
        contactHolder.viewModel.mBaseFragment.onRubricaoffProsegui(error, callback);

    }

    public RubricaContactInsertRunnable(AddInRubricaViewModel.InsertContactSubscriber viewModelHolder, DettaglioContattoResponse contact, ScanException.ValidationException error, FeatureView callback) {
        this.viewModelHolder = viewModelHolder;
        this.contact = contact;
        this.error = error;
        this.callback = callback;
    }
}
