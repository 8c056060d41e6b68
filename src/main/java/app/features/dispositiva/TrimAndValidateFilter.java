/*
 * Validation rule that puts the trimmed input back into its edit text and returns a one-element
 * list. The list holds true only for non-blank text that the digit pattern below does not match.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.AddInRubricaFragment;
import it.bps.scrigno.helpers.ui.BPSAddInRubricaEditText;

import java.util.ArrayList;
import java.util.List;

import app.core.validation.ValidationRule;

public final class TrimAndValidateFilter implements ValidationRule {
    public final BPSAddInRubricaEditText editText;

    public TrimAndValidateFilter(BPSAddInRubricaEditText bPSAddInRubricaEditText) {
        this.editText = bPSAddInRubricaEditText;
    }

    @Override
    public final List validate(List list) {
        int i = AddInRubricaFragment.defaultFlags;
        String str = (String) list.get(0);
        ArrayList arrayList = new ArrayList();
        this.editText.setText(str.trim());
        // matches needs the whole string to end in a digit plus exactly one more character. So
        // "ab1c" and "a12" fail, while "abc1" and "1" pass.
        boolean valid = !(str.trim().equals("") || str.isEmpty() || str.trim().matches(".*\\d."));
        arrayList.add(valid);
        return arrayList;
    }
}
