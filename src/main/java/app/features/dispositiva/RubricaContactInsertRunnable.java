/*
 * Records a pending contact insert on the view model, then hands control to the base fragment's
 * onRubricaoffProsegui with the error and callback. The view model is filled first, with the
 * contact, the INSERT action, the rubricaOff flag and the error. That state is therefore in place
 * before the fragment acts on it.
 */
package app.features.dispositiva;

import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.common.AddInRubricaConfirmationViewModel;
import it.bps.scrigno.features.common.AddInRubricaViewModel;
import it.bps.scrigno.helpers.features.FeatureView;

import app.core.beneficiario.detail.ValidationException;

public final class RubricaContactInsertRunnable implements Runnable {
    public final AddInRubricaViewModel viewModel;
    public final DettaglioContattoResponse contact;
    public final ValidationException error;
    public final FeatureView callback;

    @Override
    public final void run() {
        AddInRubricaViewModel viewModel = this.viewModel;
        DettaglioContattoResponse contact = this.contact;
        ValidationException error = this.error;
        FeatureView callback = this.callback;

        DettaglioContattoResponse contactToAdd = contact;
        AddInRubricaViewModel contactHolder = viewModel;

        contactHolder.setContactToAdd(contactToAdd);
        contactHolder.setAddContactAction(AddInRubricaConfirmationViewModel.Action.INSERT);
        // Always true here, whatever the error holds.
        contactHolder.setRubricaOff(true);
        contactHolder.setmBfe(error);
        // Called last, so the fragment finds the view model already updated. The same error object
        // goes to both setmBfe and this call.
        contactHolder.mBaseFragment.onRubricaoffProsegui(error, callback);

    }

    public RubricaContactInsertRunnable(AddInRubricaViewModel viewModel, DettaglioContattoResponse contact, ValidationException error, FeatureView callback) {
        this.viewModel = viewModel;
        this.contact = contact;
        this.error = error;
        this.callback = callback;
    }
}
