/*
 * Validation rule that removes newlines and then accepts the text only if it uses an allowed
 * character set; the result is a one-element Boolean list.
 */
package app.mav.actions;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

public final class AllowedCharsValidator implements ValidationRule {
    public static final AllowedCharsValidator INSTANCE = new AllowedCharsValidator();

    public AllowedCharsValidator() {
    }

    @Override
    public List validate(final List params) {
        String value = ((String) params.get(0)).replace("\n", "");
        // Strips every run of allowed characters, so only disallowed ones remain: "a#b" leaves "#"
        // and fails.
        String check = value.replaceAll("([a-zA-Zèéòàùì0-9-&$%_=+\":;.,()*?@ ])+", "");
        List<Boolean> valid = new ArrayList<>();
        valid.add(check.isEmpty());
        return valid;
    }
}
