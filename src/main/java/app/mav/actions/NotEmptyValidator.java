/*
 * Validation rule that passes when its first parameter, cast to String, is not empty.
 */
package app.mav.actions;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

public final class NotEmptyValidator implements ValidationRule {
    public static final NotEmptyValidator INSTANCE = new NotEmptyValidator();

    public NotEmptyValidator() {
    }

    @Override
    public List validate(final List params) {
        String value = (String) params.get(0);
        List<Boolean> valid = new ArrayList<>();
        // Whitespace is not stripped, so "\n" passes; only the zero-length string fails.
        valid.add(!value.isEmpty());
        return valid;
    }
}
