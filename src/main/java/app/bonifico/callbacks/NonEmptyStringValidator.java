/*
 * Accepts any string with at least one character, so " " passes. A null value throws
 * NullPointerException. Returns a one-element list.
 */
package app.bonifico.callbacks;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

// Class that validates non-empty Strings
public final class NonEmptyStringValidator implements ValidationRule {

    public static final NonEmptyStringValidator INSTANCE = new NonEmptyStringValidator();

    @Override
    public List<Boolean> validate(final List values) {
        String s = (String) values.get(0);
        boolean valid = !s.isEmpty();
        List<Boolean> list = new ArrayList<>();
        list.add(valid);
        return list;
    }
}
