/*
 * Validation rule that passes when the text holds something besides spaces and newlines.
 */
package app.mav.actions;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

public final class NotBlankTrimmedValidator implements ValidationRule {
    public static final NotBlankTrimmedValidator INSTANCE = new NotBlankTrimmedValidator();

    public NotBlankTrimmedValidator() {
    }

    @Override
    public List validate(final List params) {
        // Only spaces and newlines are removed, so " \n " fails while a lone tab still passes.
        String value = ((String) params.get(0)).replace("\n", "").replace(" ", "");
        List<Boolean> valid = new ArrayList<>();
        valid.add(!value.isEmpty());
        return valid;
    }
}
