/*
 * Validation rule that casts the first list element to a string and returns a one-element list
 * holding whether its length is non-zero.
 */
package app.auth.dialog;

import java.util.ArrayList;
import java.util.List;

import app.core.validation.ValidationRule;

public final class NotEmptyValidator implements ValidationRule {
    public static final NotEmptyValidator INSTANCE = new NotEmptyValidator();

    @Override
    @SuppressWarnings("unchecked")
    public final List validate(List values) {
        // An empty list, a null element or a non-string element throws instead of giving false.
        final String value = (String) values.get(0);
        ArrayList result = new ArrayList();
        result.add(value.length() != 0);
        return result;
    }
}
