/*
 * Validation rule that casts the first value to String and returns a one-element list, true when
 * it is non-empty: ["abc"] gives [true], [""] gives [false]. An empty input list throws
 * IndexOutOfBoundsException.
 */
package app.auth.dialog;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

public final class BooleanResultMapper implements ValidationRule {
    public static final BooleanResultMapper INSTANCE = new BooleanResultMapper();

    @Override // app.core.validation.ValidationRule
    public final List<Boolean> validate(List<Object> values) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(Boolean.valueOf(!((String) values.get(0)).isEmpty()));
        return arrayList;
    }
}
