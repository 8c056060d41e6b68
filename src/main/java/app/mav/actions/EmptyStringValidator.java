/*
 * Validation rule that passes only for an empty string, the reverse of the not-empty rules.
 */
package app.mav.actions;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

public final class EmptyStringValidator implements ValidationRule {
    public static final EmptyStringValidator INSTANCE = new EmptyStringValidator();

    public EmptyStringValidator() {
    }

    @Override
    public List validate(final List params) {
        String value = (String) params.get(0);
        List<Boolean> valid = new ArrayList<>();
        // Whitespace counts as content: " " has length one and fails.
        valid.add(value.isEmpty());
        return valid;
    }
}
