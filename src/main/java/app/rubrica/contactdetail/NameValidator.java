/*
 * A validation rule for a first name that writes the trimmed text back into the view model
 * holder's nameEdit field and then returns Utils.isValidName as its single result.
 */
package app.rubrica.contactdetail;

import app.core.validation.ValidationRule;

import it.bps.scrigno.features.rubrica.ContactDetailMainDataViewModel;
import it.bps.scrigno.features.rubrica.RubricaModifyDetailHolders$MainViewHolder;
import it.bps.scrigno.helpers.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public final class NameValidator implements ValidationRule
{
    public final ContactDetailMainDataViewModel viewModel;

    @Override
    public final List<Boolean> validate(final List values)
    {
        final String value         = (String) values.get(0);
        final List<Boolean> validationResults = new ArrayList<>();
        // The field is updated before validation, so it shows the trimmed text even when the name
        // is rejected; a null value throws here.
        this.viewModel.holder.nameEdit.setText(value.trim());
        // The untrimmed value is validated, not the trimmed text just written back.
        validationResults.add(Utils.isValidName(value));
        return validationResults;
    }

    public NameValidator(final ContactDetailMainDataViewModel viewModel)
    {
        this.viewModel = viewModel;
    }
}
