/*
 * Validation rule that passes when its first parameter, a String, has a length above zero.
 */
package app.mav.actions;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

public final class PositiveLengthValidator implements ValidationRule {
    public static final PositiveLengthValidator INSTANCE = new PositiveLengthValidator();

    public PositiveLengthValidator() {
    }

    @Override
    public List validate(final List params) {
        String value = (String) params.get(0);
        List<Boolean> valid = new ArrayList<>();
        // A length test equivalent to !isEmpty(): "" fails, and any single character, even a
        // space, passes.
        valid.add(value.length() > 0);
        return valid;
    }
}
