/*
 * Accepts strings of at most 70 characters as counted by length(), so 70 passes, 71 fails and
 * empty passes. Returns a one-element list.
 */
package app.bonifico.callbacks;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

// Class that validates max length 70
public final class MaxLength70Validator implements ValidationRule {

    public static final MaxLength70Validator INSTANCE = new MaxLength70Validator();

    @Override
    public List<Boolean> validate(final List values) {
        String s = (String) values.get(0);
        boolean valid = s.length() <= 70;
        List<Boolean> list = new ArrayList<>();
        list.add(valid);
        return list;
    }
}
