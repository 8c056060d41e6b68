/*
 * Validation rule that passes when the first parameter is a String of at least one character.
 */
package app.mav.actions;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

public final class NotEmptyStringValidator implements ValidationRule {
    public static final NotEmptyStringValidator INSTANCE = new NotEmptyStringValidator();

    public NotEmptyStringValidator() {
    }

    @Override
    public List validate(final List params) {
        String value = (String) params.get(0);
        List<Boolean> valid = new ArrayList<>();
        // Any character counts, so a single space passes, and a null value makes isEmpty throw
        // NullPointerException.
        valid.add(!value.isEmpty());
        return valid;
    }
}
