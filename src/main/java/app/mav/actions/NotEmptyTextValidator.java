/*
 * Validation rule that passes for any non-empty first-parameter String, including one made only of
 * whitespace.
 */
package app.mav.actions;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

public final class NotEmptyTextValidator implements ValidationRule {
    public static final NotEmptyTextValidator INSTANCE = new NotEmptyTextValidator();

    public NotEmptyTextValidator() {
    }

    @Override
    public List validate(final List params) {
        String value = (String) params.get(0);
        List<Boolean> valid = new ArrayList<>();
        // For example, "" gives false and " " gives true; the value is not trimmed before the
        // check.
        valid.add(!value.isEmpty());
        return valid;
    }
}
