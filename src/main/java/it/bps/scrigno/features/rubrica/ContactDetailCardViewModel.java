package it.bps.scrigno.features.rubrica;

import app.core.validation.ErrorIndicator;
import app.rubrica.contactdetail.LengthRangeValidator;
import app.rubrica.contactdetail.NotEmptyValidator;
import it.bps.scrigno.entities.rubrica.Carta;
import it.popso.SCRIGNOapp.R;

/**
 * A card row of the contact edit screen: alias and card number (8 to 16 characters).
 */
public class ContactDetailCardViewModel extends ContactDetailRowViewModel<RubricaModifyDetailHolders$CardViewHolder, Carta> {

    public ContactDetailCardViewModel(RubricaModifyDetailHolders$CardViewHolder holder, Carta model, int dataSetSize, boolean forceValidation) {
        super(holder, model, dataSetSize, forceValidation);
    }

    @Override
    public void bind() {
        holder.cardNameEdit.setText(model.getAlias());
        holder.cardNumberEdit.setText(model.getNumeroCarta());
        bindDivider(holder);
        holder.cardNameEdit.addTextChangedListener(new ContactFieldWatcher(this, R.id.contact_card_name) {
            @Override
            protected void store(String text) {
                model.setAlias(text);
            }
        });
        holder.cardNumberEdit.addTextChangedListener(new ContactFieldWatcher(this, R.id.contact_card_number) {
            @Override
            protected void store(String text) {
                model.setNumeroCarta(text);
            }
        });
    }

    @Override
    public String getDescription() {
        return holder.cardNameEdit.getText().toString();
    }

    @Override
    public boolean needValidation() {
        return holder.cardNameEdit.getText().length() > 0 || holder.cardNumberEdit.getText().length() > 0 || isForceValidation();
    }

    @Override
    protected void addValidations() {
        getValidationHandler().entries.add(new ErrorIndicator(holder.itemView, R.id.contact_card_name,
                NotEmptyValidator.INSTANCE, R.id.contact_card_name_error,
                getActivity().getString(R.string.dispositive_validation_dati_assenti)));
        getSecondaryValidationHandler().entries.add(new ErrorIndicator(holder.itemView, R.id.contact_card_number,
                LengthRangeValidator.INSTANCE, R.id.contact_card_number_error,
                getActivity().getString(R.string.rubrica_length_error)));
    }
}
