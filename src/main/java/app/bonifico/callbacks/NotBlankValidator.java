/*
 * Accepts a string only if something remains after trimming, so " " fails here. Returns the
 * verdict as a one-element list.
 */
package app.bonifico.callbacks;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

// Class that validates non-blank (trimmed) strings
public final class NotBlankValidator implements ValidationRule {

    public static final NotBlankValidator INSTANCE = new NotBlankValidator();

    @Override
    public List<Boolean> validate(final List values) {
        String s = (String) values.get(0);
        boolean valid = !s.trim().isEmpty();
        List<Boolean> list = new ArrayList<>();
        list.add(valid);
        return list;
    }
}
