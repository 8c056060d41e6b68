/*
 * Stateless validation rule shared through INSTANCE. It reads the first list element as a String
 * and returns a new one-element list holding Utils.isValidText of it.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.AddInRubricaFragment;
import it.bps.scrigno.helpers.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.core.validation.ValidationRule;

public final class StringValidityFilter implements ValidationRule {
    public static final StringValidityFilter INSTANCE = new StringValidityFilter();

    @Override
    public final List validate(List list) {
        int i = AddInRubricaFragment.defaultFlags;
        // An empty list throws IndexOutOfBoundsException here, and a non-String first element
        // throws ClassCastException.
        String str = (String) list.get(0);
        ArrayList arrayList = new ArrayList();
        arrayList.add(Utils.isValidText(str));
        return arrayList;
    }
}
