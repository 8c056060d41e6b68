/*
 * Validation rule for one text value: it writes the trimmed value back into the given edit text,
 * then returns a one-element list holding the check result.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.AddInRubricaFragment;
import it.bps.scrigno.helpers.ui.BPSAddInRubricaEditText;
import it.bps.scrigno.helpers.utils.Utils;

import app.core.validation.ValidationRule;

import java.util.List;

public final class EditTextValueConverter implements ValidationRule {
    public final BPSAddInRubricaEditText editText;

    @Override
    public final List validate(List values) {
        BPSAddInRubricaEditText editText = this.editText;

        int defaultFlags = AddInRubricaFragment.defaultFlags;
        // Only the first value is read. It must be a String, and an empty list throws.
        Object value = values.get(0);

        java.util.ArrayList result = new java.util.ArrayList();
        String name = (String) value;
        editText.setText(name.trim());
        // Blank input such as "   " counts as valid (TRUE). Other input goes untrimmed to
        // Utils.isValidInput.
        if (name.trim().equals("")) {
            result.add(Boolean.TRUE);
        } else {
            result.add(Utils.isValidInput(name));
        }
        return result;

    }

    public EditTextValueConverter(BPSAddInRubricaEditText editText) {
        this.editText = editText;
    }
}
