/*
 * A validation rule for a company name that also writes the trimmed text back into the view model
 * holder's ragioneSocialeEdit field before returning Utils.isValidName as its single result.
 */
package app.rubrica.contactdetail;

import app.core.validation.ValidationRule;

import it.bps.scrigno.features.rubrica.ContactDetailMainDataViewModel;
import it.bps.scrigno.features.rubrica.RubricaModifyDetailHolders$MainViewHolder;
import it.bps.scrigno.helpers.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public final class CompanyNameValidator implements ValidationRule
{
    public final ContactDetailMainDataViewModel viewModel;

    @Override
    public final List<Boolean> validate(final List values)
    {
        final String value      = (String) values.get(0);
        final List<Boolean> validationResults = new ArrayList<>();
        // The field is overwritten before validation, so it holds the trimmed text even when the
        // result is false; a null value throws here.
        this.viewModel.holder.ragioneSocialeEdit.setText(value.trim());
        // The check runs on the untrimmed value, not on the text just written back.
        validationResults.add(Utils.isValidName(value));
        return validationResults;
    }

    public CompanyNameValidator(final ContactDetailMainDataViewModel viewModel)
    {
        this.viewModel = viewModel;
    }
}
