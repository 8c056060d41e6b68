/*
 * Validation rule that checks only the length of its first parameter, a String.
 */
package app.mav.actions;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

public final class CodiceFiscaleValidator implements ValidationRule {
    public static final CodiceFiscaleValidator INSTANCE = new CodiceFiscaleValidator();

    public CodiceFiscaleValidator() {
    }

    @Override
    public List validate(final List params) {
        String value = (String) params.get(0);
        List<Boolean> valid = new ArrayList<>();
        // Exactly 17 characters pass and the content is not inspected, so any 17 characters,
        // spaces included, are accepted.
        valid.add(value.length() == 17);
        return valid;
    }
}
