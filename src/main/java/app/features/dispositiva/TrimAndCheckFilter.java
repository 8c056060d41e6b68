/*
 * Validation rule with a side effect: it writes the trimmed input back into its edit text, then
 * returns a one-element list whose Boolean is true only when the input has non-whitespace content.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.AddInRubricaFragment;
import it.bps.scrigno.helpers.ui.BPSAddInRubricaEditText;

import java.util.ArrayList;
import java.util.List;

import app.core.validation.ValidationRule;

public final class TrimAndCheckFilter implements ValidationRule {
    public final BPSAddInRubricaEditText editText;

    public TrimAndCheckFilter(BPSAddInRubricaEditText bPSAddInRubricaEditText) {
        this.editText = bPSAddInRubricaEditText;
    }

    @Override
    public final List validate(List list) {
        int i = AddInRubricaFragment.defaultFlags;
        String str = (String) list.get(0);
        ArrayList arrayList = new ArrayList();
        this.editText.setText(str.trim());
        boolean valid = false;
        // Example: "  ab " trims to "ab" and passes, while "   " trims to "" and fails.
        if (!str.trim().equals("")) {
            if (!str.isEmpty()) {
                valid = true;
            }
        }
        arrayList.add(Boolean.valueOf(valid));
        return arrayList;
    }
}
