/*
 * Accepts strings whose length() is 15 or more. Spaces count because nothing is trimmed, and an
 * empty string fails. Returns a one-element list.
 */
package app.bonifico.callbacks;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

// Class that validates min length 15
public final class MinLength15Validator implements ValidationRule {

    public static final MinLength15Validator INSTANCE = new MinLength15Validator();

    @Override
    public List<Boolean> validate(final List values) {
        String s = (String) values.get(0);
        boolean valid = s.length() >= 15;
        List<Boolean> list = new ArrayList<>();
        list.add(valid);
        return list;
    }
}
