package it.bps.scrigno.features.rubrica;

import app.rubrica.contactdetail.BaseViewHolder;

/**
 * A detail row of the contact edit screen whose rules go on the two validation handlers, as the phone
 * row's do: the rules are added anew at each check, and both handlers run so each shows its errors.
 */
public abstract class ContactDetailRowViewModel<H extends BaseViewHolder, M> extends ContactDetailViewModel<H, M> {

    public ContactDetailRowViewModel(H holder, M model, int dataSetSize, boolean forceValidation) {
        super(holder, model, dataSetSize, forceValidation);
    }

    protected abstract void addValidations();

    @Override
    public boolean validate() {
        getValidationHandler().entries.clear();
        getSecondaryValidationHandler().entries.clear();
        addValidations();
        boolean result = getValidationHandler().validate();
        boolean secondaryResult = getSecondaryValidationHandler().validate();
        return result && secondaryResult;
    }

    @Override
    public void clearValidation() {
        addValidations();
        getValidationHandler().reset();
        getSecondaryValidationHandler().reset();
    }
}
