/*
 * Validation rule shared through INSTANCE. It checks the first value, which must be a String, with
 * Utils.isValidInput and returns the result as a one-element list.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.AddInRubricaFragment;
import it.bps.scrigno.helpers.utils.Utils;

import app.core.validation.ValidationRule;

import java.util.List;

public final class RubricaValueConverter implements ValidationRule {
    public static final RubricaValueConverter INSTANCE = new RubricaValueConverter();

    @Override
    public final List validate(List values) {
        int defaultFlags = AddInRubricaFragment.defaultFlags;
        Object field = values.get(0);

        java.util.ArrayList result = new java.util.ArrayList();
        String beneficiario = (String) field;
        // Unlike EditTextValueConverter, blank text is not accepted up front; the input goes
        // untrimmed to isValidInput.
        result.add(Utils.isValidInput(beneficiario));
        return result;

    }
}
