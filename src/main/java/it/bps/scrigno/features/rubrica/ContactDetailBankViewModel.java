package it.bps.scrigno.features.rubrica;

import app.core.validation.ErrorIndicator;
import app.rubrica.contactdetail.NotEmptyValidator;
import it.bps.scrigno.entities.rubrica.Beneficiario;
import it.bps.scrigno.entities.rubrica.CoordinateSepa;
import it.popso.SCRIGNOapp.R;

/**
 * An IBAN row of the contact edit screen: alias and IBAN, both required once the row is in use.
 */
public class ContactDetailBankViewModel extends ContactDetailRowViewModel<RubricaModifyDetailHolders$BankViewHolder, Beneficiario> {

    public ContactDetailBankViewModel(RubricaModifyDetailHolders$BankViewHolder holder, Beneficiario model, int dataSetSize, boolean forceValidation) {
        super(holder, model, dataSetSize, forceValidation);
    }

    @Override
    public void bind() {
        holder.ibanNameEdit.setText(model.getAlias());
        if (model.getCoordinateSepa() != null) {
            holder.ibanEdit.setText(model.getCoordinateSepa().getIban());
        }
        bindDivider(holder);
        holder.ibanNameEdit.addTextChangedListener(new ContactFieldWatcher(this, R.id.contact_iban_name) {
            @Override
            protected void store(String text) {
                model.setAlias(text);
            }
        });
        holder.ibanEdit.addTextChangedListener(new ContactFieldWatcher(this, R.id.contact_iban) {
            @Override
            protected void store(String text) {
                if (model.getCoordinateSepa() == null) {
                    model.setCoordinateSepa(new CoordinateSepa());
                }
                model.getCoordinateSepa().setIban(text);
            }
        });
    }

    @Override
    public String getDescription() {
        return holder.ibanNameEdit.getText().toString();
    }

    @Override
    public boolean needValidation() {
        return holder.ibanNameEdit.getText().length() > 0 || holder.ibanEdit.getText().length() > 0 || isForceValidation();
    }

    @Override
    protected void addValidations() {
        String missing = getActivity().getString(R.string.dispositive_validation_dati_assenti);
        getValidationHandler().entries.add(new ErrorIndicator(holder.itemView, R.id.contact_iban_name,
                NotEmptyValidator.INSTANCE, R.id.contact_iban_name_error, missing));
        getSecondaryValidationHandler().entries.add(new ErrorIndicator(holder.itemView, R.id.contact_iban,
                NotEmptyValidator.INSTANCE, R.id.contact_iban_error, missing));
    }
}
