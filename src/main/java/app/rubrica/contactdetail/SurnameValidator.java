/*
 * A validation rule for a surname that writes the trimmed text into the view model holder's
 * surNameEdit field and accepts blank input, sending anything else to Utils.isValidName.
 */
package app.rubrica.contactdetail;

import app.core.validation.ValidationRule;

import it.bps.scrigno.features.rubrica.ContactDetailMainDataViewModel;
import it.bps.scrigno.features.rubrica.RubricaModifyDetailHolders$MainViewHolder;
import it.bps.scrigno.helpers.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public final class SurnameValidator implements ValidationRule
{
    public final ContactDetailMainDataViewModel viewModel;

    @Override
    public final List<Boolean> validate(final List values)
    {
        final String value      = (String) values.get(0);
        final List<Boolean> validationResults = new ArrayList<>();
        // The field is updated before validation, whatever the result; a null value throws here.
        this.viewModel.holder.surNameEdit.setText(value.trim());
        // For example, "  " trims to "" and gives TRUE, while non-blank text is checked untrimmed.
        validationResults.add(value.trim().equals("") ? Boolean.TRUE : Utils.isValidName(value));
        return validationResults;
    }

    public SurnameValidator(final ContactDetailMainDataViewModel viewModel)
    {
        this.viewModel = viewModel;
    }
}
